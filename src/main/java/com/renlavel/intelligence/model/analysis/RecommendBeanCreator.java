/*
 * Rebuilds RecommendBean objects from a Parcel. The untyped Parcelable.Creator methods hand off to
 * the typed fromParcel and createArray.
 */
package com.renlavel.intelligence.model.analysis;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendBeanCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return fromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * Reads 14 strings in a fixed order. The writing side must use the same order, because the
	 * Parcel holds only values and no names.
	 */
	public RecommendBean fromParcel(Parcel data) {
		RecommendBean item = new RecommendBean();
		item.confidence = data.readString();
		item.result = data.readString();
		item.content = data.readString();
		item.homeRecent = data.readString();
		item.guestRecent = data.readString();
		item.homePanLv = data.readString();
		item.guestPanLv = data.readString();
		item.home = data.readString();
		item.guest = data.readString();
		item.comment = data.readString();
		item.sfForecast = data.readString();
		item.rfsfForecast = data.readString();
		item.dxfForecast = data.readString();
		item.sfcForecast = data.readString();
		return item;
	}

	public RecommendBean[] createArray(int size) {
		return new RecommendBean[size];
	}

}
