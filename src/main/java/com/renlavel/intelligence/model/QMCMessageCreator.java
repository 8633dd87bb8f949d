/*
 * Rebuilds a QMCMessage from a Parcel by reading four strings into title, content, msgId and type,
 * and allocates typed arrays.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class QMCMessageCreator implements Parcelable.Creator<QMCMessage> {

	// 重写的方法
	@Override
	public QMCMessage createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public QMCMessage[] newArray(int size) {
		return createArray(size);
	}

	public QMCMessage readFromParcel(Parcel source) {
		QMCMessage message = new QMCMessage();
		// The read order must equal the order in which QMCMessage wrote them; since all are
		// strings, a mismatch silently swaps values.
		message.title = source.readString();
		message.content = source.readString();
		message.msgId = source.readString();
		message.type = source.readString();
		return message;
	}

	public QMCMessage[] createArray(int size) {
		return new QMCMessage[size];
	}

}
