/*
 * Holds one order-list row as server text. It lacks the scores, logos, state and match detail of
 * OrderDetailBean, and adds week, recommendReason and extraInfo. Its inherited parcelling writes
 * only requestCode.
 */
package com.renlavel.intelligence.model;

/**
 * One order of the order list; amount in fen.
 */
public class OrderListItemBean extends BaseBean {
    private String orderId;
    private String homeTeam;
    private String guestTeam;
    /**
     * Fen as text, as in OrderDetailBean: "500" is 5.00 yuan.
     */
    private String amount;
    private String createTime;
    /**
     * week, recommendReason and extraInfo are kept as received; nothing here checks their form.
     */
    private String week;
    private String recommendTypeDesc;
    private String recommendReason;
    private String extraInfo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getRecommendTypeDesc() {
        return recommendTypeDesc;
    }

    public void setRecommendTypeDesc(String recommendTypeDesc) {
        this.recommendTypeDesc = recommendTypeDesc;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
