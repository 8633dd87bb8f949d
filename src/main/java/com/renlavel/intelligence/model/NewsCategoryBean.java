/*
 * Parcels four strings, then four ints. An int that the asset omits keeps Java's default 0, so a
 * tab with no move sorts as 0. Changing the field list means editing writeToParcel and
 * NewsCategoryBeanCreator in the same order, or every later value lands in the wrong field.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news tab, read with fastjson from the asset lottery_news_category.txt. move is the sort
 * key for the tab order. Implements Parcelable directly, so no requestCode is written to the
 * parcel.
 */
public class NewsCategoryBean implements Parcelable {
	String categoryId;
	String title;
	String type;
	String url;
	/**
	 * Only move serves as the ordering key; sort, isActived and showFlag are kept as read and
	 * passed along.
	 */
	int move;
	int sort;
	int isActived;
	int showFlag;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public int getMove() {
		return move;
	}

	public void setMove(int move) {
		this.move = move;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getIsActived() {
		return isActived;
	}

	public void setIsActived(int isActived) {
		this.isActived = isActived;
	}

	public int getShowFlag() {
		return showFlag;
	}

	public void setShowFlag(int showFlag) {
		this.showFlag = showFlag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Four strings, then four ints, the order NewsCategoryBeanCreator reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(categoryId);
		parcel.writeString(title);
		parcel.writeString(type);
		parcel.writeString(url);
		// The ints come after all four strings because the creator reads the strings first;
		// writing an int earlier would shift each later read by one slot.
		parcel.writeInt(move);
		parcel.writeInt(sort);
		parcel.writeInt(isActived);
		parcel.writeInt(showFlag);
	}

	public final static Parcelable.Creator<NewsCategoryBean> CREATOR = new NewsCategoryBeanCreator();
}
