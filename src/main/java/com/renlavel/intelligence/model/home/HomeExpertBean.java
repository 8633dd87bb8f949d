/*
 * Holds one expert's profile and statistics as plain String fields and makes them parcelable.
 * writeToParcel writes the inherited requestCode and then all 25 fields in declaration order, 26
 * strings in all, and the object built by CREATOR must read them back in that same order. When a
 * field is added or moved, both places must change together, or every later value lands in the
 * wrong field.
 */
package com.renlavel.intelligence.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.intelligence.model.BaseBean;

public class HomeExpertBean extends BaseBean{

	/**
	 * These fields have no access modifier, so code in the same package can read and write them
	 * without the accessors.
	 */
	String expertId;
	String expertName;
	String expertIdentity;
	String color;
	String introduce;
	String headpic;

	/**
	 * Values such as sevenRightRate, fansCount and isShow are kept as the text received; any
	 * number or yes/no test needs parsing by the caller.
	 */
	String isShow;
	String proper;
	String recommendProper;
	String sevenRight;
	String sevenTotal;
	String total;
	String sevenRightRate;
	String sevenProfit;
	String tenDetail;
	String buyCount;
	String tenProfit;
	String maxRed;
	String currentRed;
	String currentRedProfit;
	String expertRate;
	String fansCount;
	String lastRecommendTime;
	String createTime;
	String follow;
	
	/**
	 * Each accessor pair only stores or returns the reference, with no check, so null is accepted
	 * and returned unchanged.
	 */
	public String getExpertId() {
		return expertId;
	}
	public void setExpertId(String expertId) {
		this.expertId = expertId;
	}
	public String getExpertName() {
		return expertName;
	}
	public void setExpertName(String expertName) {
		this.expertName = expertName;
	}
	public String getExpertIdentity() {
		return expertIdentity;
	}
	public void setExpertIdentity(String expertIdentity) {
		this.expertIdentity = expertIdentity;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getHeadpic() {
		return headpic;
	}
	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}
	/**
	 * isShow is a String, not a boolean; this bean does not interpret its value.
	 */
	public String getIsShow() {
		return isShow;
	}
	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}
	public String getProper() {
		return proper;
	}
	public void setProper(String proper) {
		this.proper = proper;
	}
	public String getRecommendProper() {
		return recommendProper;
	}
	public void setRecommendProper(String recommendProper) {
		this.recommendProper = recommendProper;
	}
	public String getSevenRight() {
		return sevenRight;
	}
	public void setSevenRight(String sevenRight) {
		this.sevenRight = sevenRight;
	}
	public String getSevenTotal() {
		return sevenTotal;
	}
	public void setSevenTotal(String sevenTotal) {
		this.sevenTotal = sevenTotal;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getSevenRightRate() {
		return sevenRightRate;
	}
	public void setSevenRightRate(String sevenRightRate) {
		this.sevenRightRate = sevenRightRate;
	}
	public String getSevenProfit() {
		return sevenProfit;
	}
	public void setSevenProfit(String sevenProfit) {
		this.sevenProfit = sevenProfit;
	}
	public String getTenDetail() {
		return tenDetail;
	}
	public void setTenDetail(String tenDetail) {
		this.tenDetail = tenDetail;
	}
	public String getBuyCount() {
		return buyCount;
	}
	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}
	public String getTenProfit() {
		return tenProfit;
	}
	public void setTenProfit(String tenProfit) {
		this.tenProfit = tenProfit;
	}
	/**
	 * No relation between maxRed, currentRed and currentRedProfit is enforced here; each one is
	 * set on its own.
	 */
	public String getMaxRed() {
		return maxRed;
	}
	public void setMaxRed(String maxRed) {
		this.maxRed = maxRed;
	}
	public String getCurrentRed() {
		return currentRed;
	}
	public void setCurrentRed(String currentRed) {
		this.currentRed = currentRed;
	}
	public String getCurrentRedProfit() {
		return currentRedProfit;
	}
	public void setCurrentRedProfit(String currentRedProfit) {
		this.currentRedProfit = currentRedProfit;
	}
	public String getExpertRate() {
		return expertRate;
	}
	public void setExpertRate(String expertRate) {
		this.expertRate = expertRate;
	}
	public String getFansCount() {
		return fansCount;
	}
	public void setFansCount(String fansCount) {
		this.fansCount = fansCount;
	}
	public String getLastRecommendTime() {
		return lastRecommendTime;
	}
	public void setLastRecommendTime(String lastRecommendTime) {
		this.lastRecommendTime = lastRecommendTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getFollow() {
		return follow;
	}
	public void setFollow(String follow) {
		this.follow = follow;
	}

	/**
	 * Used by the platform to rebuild a HomeExpertBean from a parcel; its reads must follow the
	 * order in writeToParcel.
	 */
	public static final Parcelable.Creator<HomeExpertBean> CREATOR = new HomeExpertBeanCreator();
	
	
	@Override
	public int describeContents() {
		// No file descriptors are written, only strings, so no content flags are reported.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// requestCode comes from the superclass and is written first, so the reader must take it
		// before expertId.
		dest.writeString(requestCode);
		dest.writeString(expertId);
		dest.writeString(expertName);
		dest.writeString(expertIdentity);
		dest.writeString(color);
		dest.writeString(introduce);
		dest.writeString(headpic);
		dest.writeString(isShow);
		dest.writeString(proper);
		dest.writeString(recommendProper);
		dest.writeString(sevenRight);
		dest.writeString(sevenTotal);
		dest.writeString(total);
		dest.writeString(sevenRightRate);
		dest.writeString(sevenProfit);
		dest.writeString(tenDetail);
		dest.writeString(buyCount);
		dest.writeString(tenProfit);
		dest.writeString(maxRed);
		dest.writeString(currentRed);
		dest.writeString(currentRedProfit);
		dest.writeString(expertRate);
		dest.writeString(fansCount);
		dest.writeString(lastRecommendTime);
		dest.writeString(createTime);
		// follow is the last of the 26 strings; a new field appended after it must also be read
		// last.
		dest.writeString(follow);
	}

}
