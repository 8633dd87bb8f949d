/*
 * Rebuilds a MarketBean from a Parcel by reading four strings into content, position, type and
 * url, and allocates typed arrays.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MarketBeanCreator implements Parcelable.Creator<MarketBean> {

	// 重写的方法
	@Override
	public MarketBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public MarketBean[] newArray(int size) {
		return createArray(size);
	}

	public MarketBean readFromParcel(Parcel source) {
		MarketBean newbean = new MarketBean();
		// These reads must follow the order in which MarketBean wrote them. Because all four are
		// strings, a mismatch silently swaps values.
		newbean.content = source.readString();
		newbean.position = source.readString();
		newbean.type = source.readString();
		newbean.url = source.readString();
		return newbean;
	}

	public MarketBean[] createArray(int size) {
		return new MarketBean[size];
	}

}
