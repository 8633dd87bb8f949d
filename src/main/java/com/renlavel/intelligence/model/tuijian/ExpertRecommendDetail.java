/*
 * Holds the detail view of one expert recommendation: expert profile, order and payment state,
 * purchase figures, two state fields, and one nested matchDetailBean. All fields but matchDetail
 * are text. Accessors pass values straight through without checks. Because getMatchDetail returns
 * the stored object itself, changes made through it are seen by this detail as well.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;

/**
 * Extends BaseBean and adds no constructor, so every field, including matchDetail, is null until
 * set.
 */
public class ExpertRecommendDetail extends BaseBean {

    private String expertId;
    private String orderId;
    /**
     * Buy time and predict time are separate strings, with no parsing or ordering between them.
     */
    private String buyTime;
    private String isReturn;
    private String timeDesc;
    private String amount;
    private String buyCount;
    /**
     * Text rather than boolean, so an unset value reads as null and callers must compare strings.
     */
    private String canBuy;
    private String expertHeadUrl;
    private String expertName;
    private String expertTag;
    /**
     * firstState and secondState are declared far apart but behave alike: independent strings with
     * no tie to each other.
     */
    private String firstState;
    private String follow;
    private String isRight;
    /**
     * These seven-day figures are text; combining or comparing them needs a parse by the caller.
     */
    private String lastSevenProfit;
    private String lastSevenRight;
    /**
     * The only non-String field. The type name is kept as declared, and a null value is allowed.
     */
    private matchDetailBean matchDetail;
    /**
     * Order state and pay state are held separately, and nothing here keeps them consistent.
     */
    private String orderState;
    private String payState;
    private String payment;
    private String predictTime;
    private String recommendReason;
    private String recommendTitle;
    // 剩余秒数
    private String remainSeconds;
    private String secondState;

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public String getExpertHeadUrl() {
        return expertHeadUrl;
    }

    public void setExpertHeadUrl(String expertHeadUrl) {
        this.expertHeadUrl = expertHeadUrl;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertTag() {
        return expertTag;
    }

    public void setExpertTag(String expertTag) {
        this.expertTag = expertTag;
    }

    public String getFirstState() {
        return firstState;
    }

    public void setFirstState(String firstState) {
        this.firstState = firstState;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getLastSevenProfit() {
        return lastSevenProfit;
    }

    public void setLastSevenProfit(String lastSevenProfit) {
        this.lastSevenProfit = lastSevenProfit;
    }

    public String getLastSevenRight() {
        return lastSevenRight;
    }

    public void setLastSevenRight(String lastSevenRight) {
        this.lastSevenRight = lastSevenRight;
    }

    /**
     * Returns the stored reference, not a copy, so mutating the result changes this detail's match
     * data.
     */
    public matchDetailBean getMatchDetail() {
        return matchDetail;
    }

    /**
     * Replaces the reference; the previous object is simply dropped, and null is accepted.
     */
    public void setMatchDetail(matchDetailBean matchDetail) {
        this.matchDetail = matchDetail;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRemainSeconds() {
        return remainSeconds;
    }

    /**
     * Overwrites the text in full; no arithmetic happens here.
     */
    public void setRemainSeconds(String remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public String getSecondState() {
        return secondState;
    }

    /**
     * Last setter; stores the value as passed.
     */
    public void setSecondState(String secondState) {
        this.secondState = secondState;
    }
}
