/*
 * Rebuilds a BaseBean from a Parcel by reading a single string into requestCode, and supplies
 * typed arrays to the Parcelable framework.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseBeanCreator implements Parcelable.Creator<BaseBean> {

	// 重写的方法
	@Override
	public BaseBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public BaseBean[] newArray(int size) {
		return createArray(size);
	}

	public BaseBean readFromParcel(Parcel source) {
		BaseBean baseBean  =new BaseBean();
		// Only requestCode is read, so every other field of the new bean keeps its default value.
		baseBean.requestCode = source.readString();
		return baseBean;
	}

	public BaseBean[] createArray(int size) {
		return new BaseBean[size];
	}

}
