/*
 * Rebuilds a ReturnBean from a Parcel by reading three strings into errorCode, message and result,
 * and allocates typed arrays.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ReturnBeanCreator implements Parcelable.Creator<ReturnBean> {

	// 重写的方法
	@Override
	public ReturnBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public ReturnBean[] newArray(int size) {
		return createArray(size);
	}

	public ReturnBean readFromParcel(Parcel source) {
		ReturnBean result = new ReturnBean();
		// The fields are assigned directly, which compiles because this creator shares a package
		// with ReturnBean.
		result.errorCode = source.readString();
		result.message = source.readString();
		result.result = source.readString();
		return result;
	}

	public ReturnBean[] createArray(int size) {
		return new ReturnBean[size];
	}

}
