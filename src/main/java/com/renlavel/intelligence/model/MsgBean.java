/*
 * Two-string Parcelable whose writeToParcel and MsgBeanCreator must change together whenever a
 * field is added, keeping content before link.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scrolling message: the text shown and the link it opens. Implements Parcelable directly,
 * so no requestCode is written to the parcel.
 */
public class MsgBean implements Parcelable {
	/**
	 * Package-private so that MsgBeanCreator can assign them directly.
	 */
	String content;
	String link;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * content then link, the order MsgBeanCreator reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(content);
		parcel.writeString(link);
	}

	public final static Parcelable.Creator<MsgBean> CREATOR = new MsgBeanCreator();
}
