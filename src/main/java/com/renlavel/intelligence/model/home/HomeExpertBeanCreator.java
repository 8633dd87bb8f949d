/*
 * Creates an empty HomeExpertBean and assigns its package-private fields one by one from the
 * Parcel. The creator must therefore stay in the same package as the bean, and no setters run
 * during the rebuild.
 */
package com.renlavel.intelligence.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a HomeExpertBean in the order writeToParcel wrote it: requestCode, then the 25 fields.
 */
final class HomeExpertBeanCreator implements Parcelable.Creator<HomeExpertBean> {

	@Override
	public HomeExpertBean createFromParcel(Parcel source) {
		HomeExpertBean bean = new HomeExpertBean();
		// Strings in a Parcel carry no names, only a position. If one read here is dropped or
		// moved, every later field takes its neighbour's value: removing the color read, for
		// example, would put introduce into color and shift the rest by one.
		bean.requestCode = source.readString();
		bean.expertId = source.readString();
		bean.expertName = source.readString();
		bean.expertIdentity = source.readString();
		bean.color = source.readString();
		bean.introduce = source.readString();
		bean.headpic = source.readString();
		bean.isShow = source.readString();
		bean.proper = source.readString();
		bean.recommendProper = source.readString();
		bean.sevenRight = source.readString();
		bean.sevenTotal = source.readString();
		bean.total = source.readString();
		bean.sevenRightRate = source.readString();
		bean.sevenProfit = source.readString();
		bean.tenDetail = source.readString();
		bean.buyCount = source.readString();
		bean.tenProfit = source.readString();
		bean.maxRed = source.readString();
		bean.currentRed = source.readString();
		bean.currentRedProfit = source.readString();
		bean.expertRate = source.readString();
		bean.fansCount = source.readString();
		bean.lastRecommendTime = source.readString();
		bean.createTime = source.readString();
		bean.follow = source.readString();
		return bean;
	}

	@Override
	public HomeExpertBean[] newArray(int size) {
		return new HomeExpertBean[size];
	}
}
