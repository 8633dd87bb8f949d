/*
 * Describes one image entry with its url, navigation target, paging and timing attributes, and
 * implements Parcelable directly rather than through BaseBean. writeToParcel writes ten strings in
 * a fixed order. ImageUrlCreator, exposed as CREATOR, reads them back in the same order into the
 * package-private fields. The time and priority values are kept as strings, so the caller must
 * parse them before comparing or scheduling by them.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageUrl implements Parcelable {
	String url;
	String gotoValue;
	String gotoPage;
	String imageType;
	String pageValue;
	String pagination;
	String preDownload;
	String replaceTime;// 替换时间
	String expireTime;// 过期时间
	String priority;// 优先级

	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getPageValue() {
		return pageValue;
	}

	public void setPageValue(String pageValue) {
		this.pageValue = pageValue;
	}

	public String getGotoPage() {
		return gotoPage;
	}

	public void setGotoPage(String gotoPage) {
		this.gotoPage = gotoPage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGotoValue() {
		return gotoValue;
	}

	public void setGotoValue(String gotoValue) {
		this.gotoValue = gotoValue;
	}

	public String getPagination() {
		return pagination;
	}

	public String getPreDownload() {
		return preDownload;
	}

	public void setPagination(String pagination) {
		this.pagination = pagination;
	}

	public void setPreDownload(String preDownload) {
		this.preDownload = preDownload;
	}

	public void setReplaceTime(String time) {
		this.replaceTime = time;
	}

	public void setExpireTime(String time) {
		this.expireTime = time;
	}

	public String getReplaceTime() {
		return replaceTime;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The parcel order differs from the declaration order. imageType is declared fourth but
		// written last, and ImageUrlCreator also reads it last. Keep both sides in step when
		// adding a field.
		parcel.writeString(url);
		parcel.writeString(gotoValue);
		parcel.writeString(gotoPage);
		parcel.writeString(pageValue);
		parcel.writeString(pagination);
		parcel.writeString(preDownload);
		parcel.writeString(replaceTime);
		parcel.writeString(expireTime);
		parcel.writeString(priority);
		parcel.writeString(imageType);
	}

	public final static Parcelable.Creator<ImageUrl> CREATOR = new ImageUrlCreator();
}
