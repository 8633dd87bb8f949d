/*
 * Holds one expert's profile and statistics as private String fields, with a getter and a setter
 * for each and no other logic. The property names match those of HomeExpertBean, but the
 * declaration order differs: sevenProfit comes after buyCount, and createTime comes before
 * lastRecommendTime and fansCount. This class declares no parcel writing of its own.
 */
package com.renlavel.intelligence.model.home;

import com.renlavel.intelligence.model.BaseBean;

public class HomePeopelBean extends BaseBean {

    /**
     * All fields are private and start out null until they are set.
     */
    private String expertId;
    private String expertName;
    private String expertIdentity;
    private String color;
    private String introduce;
    private String headpic;
    private String isShow;
    private String proper;
    private String recommendProper;
    private String sevenRight;
    private String sevenTotal;
    private String total;
    private String sevenRightRate;
    private String tenDetail;
    private String buyCount;
    private String sevenProfit;
    private String tenProfit;
    private String maxRed;
    private String currentRed;
    private String currentRedProfit;
    private String expertRate;
    private String createTime;
    private String lastRecommendTime;
    private String fansCount;
    private String follow;

    //---------------------实体相关------------------------------------------

    public String getExpertId() {
        // Accessors do no validation or conversion: a setter stores whatever reference it gets,
        // null included, and the getter returns it unchanged.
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
     * isShow is text, not a boolean; any yes/no test on it is left to the caller.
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

    /**
     * sevenRight and sevenTotal are separate strings; nothing here keeps them consistent with
     * sevenRightRate, which is stored on its own.
     */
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


    /**
     * tenDetail is stored as one string; any structure inside it is not parsed here.
     */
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
     * maxRed, currentRed and currentRedProfit are independent values; setting one leaves the
     * others untouched.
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

    /**
     * expertRate is kept as the text received, so its formatting, such as decimal places, is
     * whatever the source supplied.
     */
    public String getExpertRate() {
        return expertRate;
    }

    public void setExpertRate(String expertRate) {
        this.expertRate = expertRate;
    }

    /**
     * fansCount is a String, so changing the count means parsing it and writing the result back
     * through the setter.
     */
    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Both time fields are plain strings; no date parsing is done here, and no order between
     * createTime and lastRecommendTime is checked.
     */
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

    /**
     * follow is stored as text like every other field, and its values are not checked.
     */
    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}
