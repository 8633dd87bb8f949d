/*
 * Rebuilds a MsgBean from a Parcel by reading two strings, content then link, and allocates typed
 * arrays. The read order must match the order in which MsgBean wrote them.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgBeanCreator implements Parcelable.Creator<MsgBean> {

	@Override
	public MsgBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public MsgBean[] newArray(int size) {
		return createArray(size);
	}

	public MsgBean readFromParcel(Parcel source) {
		MsgBean msgBean = new MsgBean();
		msgBean.content = source.readString();
		msgBean.link = source.readString();
		return msgBean;
	}

	public MsgBean[] createArray(int size) {
		return new MsgBean[size];
	}

}
