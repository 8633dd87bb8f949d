/*
 * Holds the full order detail as server text plus one nested AnalysisRecommendBean, and parses no
 * field itself. It extends BaseBean without its own writeToParcel, so parcelling keeps only
 * requestCode and drops the teams, scores and match detail.
 */
package com.renlavel.intelligence.model;

import com.renlavel.intelligence.model.analysis.AnalysisRecommendBean;

/**
 * The order detail: teams, scores, amount in fen, orderState "1" hit / "2" missed / "3" waiting for
 * the result, and the match recommendations.
 */
public class OrderDetailBean extends BaseBean {
    private String orderId;
    private String homeTeam;
    private String homeTeamLogo;
    private String guestTeam;
    private String guestTeamLogo;
    /**
     * Scores are text, so a caller must parse them before comparing, e.g. "2" against "1" as
     * numbers.
     */
    private String homeTeamScore;
    private String guestTeamScore;
    /**
     * amount is fen as text: "1200" means 12.00 yuan after parsing and dividing by 100.
     */
    private String amount;
    private String recommendTypeDesc;
    /**
     * Compared as text. A code other than "1", "2" or "3" is kept as received and left to the
     * caller.
     */
    private String orderState;
    private String createTime;
    /**
     * A nested object rather than text; it stays null until set.
     */
    private AnalysisRecommendBean matchDetail;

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

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRecommendTypeDesc() {
        return recommendTypeDesc;
    }

    public void setRecommendTypeDesc(String recommendTypeDesc) {
        this.recommendTypeDesc = recommendTypeDesc;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public AnalysisRecommendBean getMatchDetail() {
        return matchDetail;
    }

    public void setMatchDetail(AnalysisRecommendBean matchDetail) {
        this.matchDetail = matchDetail;
    }
}
