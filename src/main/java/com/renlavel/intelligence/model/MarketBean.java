/*
 * Round-trips its four strings through a Parcel. writeToParcel and MarketBeanCreator must agree on
 * field order, so a new field means changing both in step. The fields are package-private, so
 * classes in this package, such as the creator, can set them without setters.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A marketing entry: text, where it is placed, its kind and the page it opens. Implements
 * Parcelable directly, so no requestCode is written to the parcel.
 */
public class MarketBean implements Parcelable {
	String content;
	String position;
	String type;
	String url;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * content, position, type, url: the order MarketBeanCreator reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Null strings survive the round trip, because writeString records null and readString
		// returns it.
		parcel.writeString(content);
		parcel.writeString(position);
		parcel.writeString(type);
		parcel.writeString(url);
	}

	public final static Parcelable.Creator<MarketBean> CREATOR = new MarketBeanCreator();
}
