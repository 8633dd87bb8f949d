/*
 * Holds one version update's fields and carries them between components as a Parcelable extra, as
 * UpdateAgent does. The Parcel constructor and writeToParcel must use the same field order: five
 * strings, the int updateType, then tag. A new field must be added at the same place in both, or
 * every later field is read shifted.
 */
package com.briderel.update;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新信息，由 version/update 返回，也由推送和弹窗拼出。
 */
public class UpdateResponse implements Parcelable {

	private String currentVersion;
	private String downLoadUrl;
	private String md5Str;
	private String downloadType;
	private String updateContext;
	private int updateType;
	/**
	 * MainActivity treats tag "0" as a newer version to download without asking.
	 */
	private String tag;

	public UpdateResponse() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. A mismatch would not fail at once; it would
	 * read wrong values, for example a string where the int updateType belongs.
	 */
	protected UpdateResponse(Parcel in) {
		currentVersion = in.readString();
		downLoadUrl = in.readString();
		md5Str = in.readString();
		downloadType = in.readString();
		updateContext = in.readString();
		updateType = in.readInt();
		tag = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(currentVersion);
		dest.writeString(downLoadUrl);
		dest.writeString(md5Str);
		dest.writeString(downloadType);
		dest.writeString(updateContext);
		dest.writeInt(updateType);
		dest.writeString(tag);
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	/**
	 * Android's Parcelable contract needs this static CREATOR to rebuild instances, for example
	 * when a receiver calls getParcelableExtra("updateResponse").
	 */
	public static final Creator<UpdateResponse> CREATOR = new Creator<UpdateResponse>() {
		@Override
		public UpdateResponse createFromParcel(Parcel in) {
			return new UpdateResponse(in);
		}

		@Override
		public UpdateResponse[] newArray(int size) {
			return new UpdateResponse[size];
		}
	};

	public String getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}

	public String getMd5Str() {
		return md5Str;
	}

	public void setMd5Str(String md5Str) {
		this.md5Str = md5Str;
	}

	public String getDownloadType() {
		return downloadType;
	}

	public void setDownloadType(String downloadType) {
		this.downloadType = downloadType;
	}

	public String getUpdateContext() {
		return updateContext;
	}

	public void setUpdateContext(String updateContext) {
		this.updateContext = updateContext;
	}

	public int getUpdateType() {
		return updateType;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
