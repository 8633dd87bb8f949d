/*
 * Creates an empty bean with the no-argument constructor and fills its package-private fields
 * directly, so no setters run while unparcelling.
 */
package com.renlavel.intelligence.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a HomeDataRecommendBean in the order writeToParcel wrote it.
 */
final class HomeDataRecommendBeanCreator implements Parcelable.Creator<HomeDataRecommendBean> {

	@Override
	public HomeDataRecommendBean createFromParcel(Parcel source) {
		HomeDataRecommendBean bean = new HomeDataRecommendBean();
		bean.requestCode = source.readString();
		bean.type = source.readString();
		bean.title = source.readString();
		bean.expertId = source.readString();
		return bean;
	}

	@Override
	public HomeDataRecommendBean[] newArray(int size) {
		return new HomeDataRecommendBean[size];
	}
}
