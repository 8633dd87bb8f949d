/*
 * Rebuilds a FormatIconDataBean from a Parcel by reading values in exactly the order
 * FormatIconDataBean.writeToParcel wrote them, and allocates typed arrays on request.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FormatIconDataBeanCreator implements
		Parcelable.Creator<FormatIconDataBean> {

	// 重写的方法
	@Override
	public FormatIconDataBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public FormatIconDataBean[] newArray(int size) {
		return createArray(size);
	}

	public FormatIconDataBean readFromParcel(Parcel source) {
		FormatIconDataBean formatMatchData = new FormatIconDataBean();
		// requestCode comes first because the writer emits the inherited field before the bean's
		// own fields. String and int reads must alternate exactly as written; for example,
		// iconAddress is the second value and is read with readInt.
		formatMatchData.requestCode = source.readString();
		formatMatchData.iconAddress = source.readInt();
		formatMatchData.description = source.readString();
		formatMatchData.positionType = source.readString();

		formatMatchData.type = source.readString();
		formatMatchData.iconid = source.readString();
		formatMatchData.icon_location = source.readInt();
		formatMatchData.icon_address = source.readString();
		formatMatchData.icon_content = source.readString();

		formatMatchData.icon_link = source.readString();
		formatMatchData.islogin = source.readString();
		// Any nonzero byte becomes true, which matches the writer's 1 or 0 encoding.
		formatMatchData.isDefault = source.readByte() != 0;
		formatMatchData.icon_short_name = source.readString();
		return formatMatchData;
	}

	public FormatIconDataBean[] createArray(int size) {
		return new FormatIconDataBean[size];
	}

}
