/*
 * Holds one match row for a recommendation list: league, teams, logos, scores, state, odds,
 * prediction and flags. Every field is text except one boolean. Accessors are plain pass-through
 * with no validation or conversion, so scores and odds stay strings until a caller parses them.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;

/**
 * Extends BaseBean and overrides nothing here; with no explicit constructor, fields start null and
 * isCare starts false.
 */
public class DataRecommendBean extends BaseBean {

    private String radarId;
    /**
     * This is the only primitive field, so unlike the others it can never be null and defaults to
     * false. Its accessors are named isCare() and setCare, so bean tools that derive property
     * names from accessors see a property called care.
     */
    private boolean isCare;
    private String date;
    private String event;
    private String leagueName;
    private String homeTeam;
    private String guestTeam;
    /**
     * State and its memo are separate strings, and neither is checked against the other or against
     * the scores.
     */
    private String state;
    private String stateMemo;
    /**
     * Scores are text, so "2" and "0" must be parsed before any comparison. Note that week is
     * declared between homeScore and guestScore.
     */
    private String homeScore;
    private String week;
    private String guestScore;
    /**
     * Name kept as given; stored as plain text like the other identifiers.
     */
    private String lottid;
    private String teamId;
    /**
     * Held as text with no date parsing; date above is a separate, independent field.
     */
    private String matchTime;
    private String homeLogo;
    private String guestLogo;
    private String shot; //射门
    private String predictpoint; //预测：
    private String payment;
    /**
     * The three odds are strings, so decimal values keep their exact text form, and any arithmetic
     * needs a parse by the caller.
     */
    private String equalOdds; //平赔：
    private String winOdds; //主胜：
    private String loseOdds; //客胜：
    private String isReturn; //是否回报率达标：
    private String changeExplain; //变化解释：
    /**
     * Stored as text; nothing here maps it to an image.
     */
    private String recommendFlag;// 推荐图标
    /** 让球*/
    private String letBall;
    /** 进行时间*/
    private String progressedTime;

    /**
     * Accessors start with the two fields declared last, so accessor order does not follow field
     * order.
     */
    public String getLetBall() {
        return letBall;
    }

    public void setLetBall(String letBall) {
        this.letBall = letBall;
    }

    public String getProgressedTime() {
        return progressedTime;
    }

    public void setProgressedTime(String progressedTime) {
        this.progressedTime = progressedTime;
    }

    public String getLottid() {
        return lottid;
    }

    public void setLottid(String lottid) {
        this.lottid = lottid;
    }

    public String getStateMemo() {
        return stateMemo;
    }

    public void setStateMemo(String stateMemo) {
        this.stateMemo = stateMemo;
    }

    public String getShot() {
        return shot;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    public String getRadarId() {
        return radarId;
    }

    public void setRadarId(String radarId) {
        this.radarId = radarId;
    }

    /**
     * Returns the primitive directly, so a caller always gets true or false.
     */
    public boolean isCare() {
        return isCare;
    }

    /**
     * Assigns without this. because the parameter care does not shadow the field isCare.
     */
    public void setCare(boolean care) {
        isCare = care;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    /**
     * Plain pass-through; no link to homeScore.
     */
    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getEqualOdds() {
        return equalOdds;
    }

    public void setEqualOdds(String equalOdds) {
        this.equalOdds = equalOdds;
    }

    public String getWinOdds() {
        return winOdds;
    }

    public void setWinOdds(String winOdds) {
        this.winOdds = winOdds;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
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

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLoseOdds() {
        return loseOdds;
    }

    /**
     * Stores the value as given; nothing checks it against winOdds or equalOdds.
     */
    public void setLoseOdds(String loseOdds) {
        this.loseOdds = loseOdds;
    }

    public String getPredictpoint() {
        return predictpoint;
    }

    public void setPredictpoint(String predictpoint) {
        this.predictpoint = predictpoint;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getChangeExplain() {
        return changeExplain;
    }

    public void setChangeExplain(String changeExplain) {
        this.changeExplain = changeExplain;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    /**
     * Last setter in the class; the flag is stored unchanged.
     */
    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }
}
