/*
 * Carries a four-field text message across Android Parcels: writeToParcel flattens the fields and
 * CREATOR rebuilds the object, so the two must agree on field order. Fields are package-private
 * and may be null, which Parcel.writeString accepts.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message with title, content, id and type, all text. Implements Parcelable directly, so no
 * requestCode is written to the parcel.
 */
public class QMCMessage implements Parcelable {
	String title;
	String content;
	String msgId;
	String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		// No file descriptors are among the fields, so no content flags are reported.
		return 0;
	}

	/**
	 * title, content, msgId, type: the order QMCMessageCreator reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(title);
		parcel.writeString(content);
		parcel.writeString(msgId);
		parcel.writeString(type);
	}

	/**
	 * Android finds this static field by its name, CREATOR, when unparcelling. A new field must be
	 * written here and read in the creator at the same position.
	 */
	public final static Parcelable.Creator<QMCMessage> CREATOR = new QMCMessageCreator();
}
