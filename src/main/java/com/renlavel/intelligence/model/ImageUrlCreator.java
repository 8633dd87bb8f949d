/*
 * Rebuilds an ImageUrl from a Parcel by reading ten strings in the order ImageUrl.writeToParcel
 * wrote them, and allocates typed arrays.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageUrlCreator implements Parcelable.Creator<ImageUrl> {

	// 重写的方法
	@Override
	public ImageUrl createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public ImageUrl[] newArray(int size) {
		return createArray(size);
	}

	public ImageUrl readFromParcel(Parcel source) {
		ImageUrl imageUrl = new ImageUrl();
		imageUrl.url = source.readString();
		imageUrl.gotoValue = source.readString();
		imageUrl.gotoPage = source.readString();
		imageUrl.pageValue = source.readString();
		imageUrl.pagination = source.readString();
		imageUrl.preDownload = source.readString();
		imageUrl.replaceTime = source.readString();
		imageUrl.expireTime = source.readString();
		imageUrl.priority = source.readString();
		// Read last to mirror the writer. Reading it fourth, after gotoPage as in the field
		// declarations, would put pageValue's string into imageType and shift every later field by
		// one.
		imageUrl.imageType = source.readString();
		return imageUrl;
	}

	public ImageUrl[] createArray(int size) {
		return new ImageUrl[size];
	}

}
