/*
 * Stores three strings and flattens them into a Parcel; HomeDataRecommendBeanCreator does the
 * reverse. The write order here and the read order there must stay identical.
 */
package com.renlavel.intelligence.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.intelligence.model.BaseBean;

/**
 * A smart-recommendation channel as the home page lists it: its type ("1" 欧, "2" 美, "3" 亚),
 * title and the id the subscription names it by.
 */
public class HomeDataRecommendBean extends BaseBean {
	/**
	 * These fields are package-private so that the creator in the same package can assign them
	 * directly from the Parcel.
	 */
	String type;
	String title;
	String expertId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getExpertId() {
		return expertId;
	}

	public void setExpertId(String expertId) {
		this.expertId = expertId;
	}

	public static final Parcelable.Creator<HomeDataRecommendBean> CREATOR = new HomeDataRecommendBeanCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// requestCode, inherited from BaseBean, is written first. A new field needs its write here
		// and its read in the creator at the same position.
		dest.writeString(requestCode);
		dest.writeString(type);
		dest.writeString(title);
		dest.writeString(expertId);
	}
}
