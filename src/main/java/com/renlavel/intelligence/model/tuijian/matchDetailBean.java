/*
 * Stores two matches as two mirrored sets of twenty strings, one set prefixed first and one
 * prefixed second, with getters and setters in the same order as the fields. Every value is kept
 * as text, and nothing is parsed, compared or derived, so the bean holds no rule linking odds,
 * predictions, results and the right flag. When a plan covers only one match, nothing in the class
 * marks the second set as unused; only its values, such as null, tell the two cases apart.
 */
package com.renlavel.intelligence.model.tuijian;

import com.renlavel.intelligence.model.BaseBean;

/**
 * The one or two matches of an expert plan: teams, logos, league, time, score, the win/draw/lose
 * and handicap odds, the expert's predictions and results, and whether the plan was right.
 */
public class matchDetailBean extends BaseBean {
    /**
     * These are the first match's teams and logos. Each field has a twin at the same place in the
     * second set below, and a change to one set needs the same change in the other to keep the two
     * sets parallel.
     */
    private String firstHomeTeam;
    private String firstAwayTeam;
    private String firstHomeLogoUrl;
    private String firstAwayLogoUrl;
    private String firstLeagueName;
    private String firstWeek;
    private String firstMatchTime;
    /**
     * The final score is a single string covering both teams, not two numbers.
     */
    private String firstFinalScore;
    /**
     * These are the odds of the three plain outcomes, kept as text. No arithmetic is done on them
     * in this class, so a caller that needs numbers must parse them and handle empty or malformed
     * text.
     */
    private String firstWin;
    private String firstEqual;
    private String firstLose;
    /**
     * The let fields hold the handicap number and the odds of the three outcomes under that
     * handicap. firstLetNum stays text, so a sign such as a leading minus is kept exactly as
     * received.
     */
    private String firstLetNum;
    private String firstLetWin;
    /**
     * This field is spelled with a lower-case l, so the bean property and its accessors are
     * firstletEqual, getFirstletEqual and setFirstletEqual, unlike firstLetWin and firstLetLose
     * beside it. Any code that looks up the property by name must use this spelling.
     */
    private String firstletEqual;
    private String firstLetLose;
    /**
     * The prediction and result strings sit side by side, as a plain pair and a let pair, but the
     * class never compares them.
     */
    private String firstPredict;
    private String firstPredictLet;
    private String firstSpfResult;
    private String firstSpfLetResult;
    /**
     * firstIsRight is a string set from outside, not a boolean computed from the prediction and
     * result fields above, so it is only as current as the last call to its setter.
     */
    private String firstIsRight;
    /**
     * These are the second match's fields: the same twenty fields in the same order as the first
     * set, each null if no second match was set.
     */
    private String secondHomeTeam;
    private String secondAwayTeam;
    private String secondHomeLogoUrl;
    private String secondAwayLogoUrl;
    private String secondLeagueName;
    private String secondWeek;
    private String secondMatchTime;
    private String secondFinalScore;
    private String secondWin;
    private String secondEqual;
    private String secondLose;
    private String secondLetNum;
    private String secondLetWin;
    /**
     * This uses the same lower-case l as firstletEqual, so the property name is secondletEqual.
     */
    private String secondletEqual;
    private String secondLetLose;
    private String secondPredict;
    private String secondPredictLet;
    private String secondSpfResult;
    private String secondSpfLetResult;
    private String secondIsRight;

    public String getFirstHomeTeam() {
        return firstHomeTeam;
    }

    public void setFirstHomeTeam(String firstHomeTeam) {
        this.firstHomeTeam = firstHomeTeam;
    }

    public String getFirstAwayTeam() {
        return firstAwayTeam;
    }

    public void setFirstAwayTeam(String firstAwayTeam) {
        this.firstAwayTeam = firstAwayTeam;
    }

    public String getFirstHomeLogoUrl() {
        return firstHomeLogoUrl;
    }

    public void setFirstHomeLogoUrl(String firstHomeLogoUrl) {
        this.firstHomeLogoUrl = firstHomeLogoUrl;
    }

    public String getFirstAwayLogoUrl() {
        return firstAwayLogoUrl;
    }

    public void setFirstAwayLogoUrl(String firstAwayLogoUrl) {
        this.firstAwayLogoUrl = firstAwayLogoUrl;
    }

    public String getFirstLeagueName() {
        return firstLeagueName;
    }

    public void setFirstLeagueName(String firstLeagueName) {
        this.firstLeagueName = firstLeagueName;
    }

    public String getFirstWeek() {
        return firstWeek;
    }

    public void setFirstWeek(String firstWeek) {
        this.firstWeek = firstWeek;
    }

    public String getFirstMatchTime() {
        return firstMatchTime;
    }

    public void setFirstMatchTime(String firstMatchTime) {
        this.firstMatchTime = firstMatchTime;
    }

    /**
     * Returns the raw score text, or null if it was never set, so check it before splitting it.
     */
    public String getFirstFinalScore() {
        return firstFinalScore;
    }

    public void setFirstFinalScore(String firstFinalScore) {
        this.firstFinalScore = firstFinalScore;
    }

    public String getFirstWin() {
        return firstWin;
    }

    public void setFirstWin(String firstWin) {
        this.firstWin = firstWin;
    }

    public String getFirstEqual() {
        return firstEqual;
    }

    public void setFirstEqual(String firstEqual) {
        this.firstEqual = firstEqual;
    }

    public String getFirstLose() {
        return firstLose;
    }

    public void setFirstLose(String firstLose) {
        this.firstLose = firstLose;
    }

    /**
     * Returns the handicap number as unparsed text, so comparing it or reading its sign is up to
     * the caller.
     */
    public String getFirstLetNum() {
        return firstLetNum;
    }

    public void setFirstLetNum(String firstLetNum) {
        this.firstLetNum = firstLetNum;
    }

    public String getFirstLetWin() {
        return firstLetWin;
    }

    public void setFirstLetWin(String firstLetWin) {
        this.firstLetWin = firstLetWin;
    }

    public String getFirstletEqual() {
        return firstletEqual;
    }

    public void setFirstletEqual(String firstletEqual) {
        this.firstletEqual = firstletEqual;
    }

    public String getFirstLetLose() {
        return firstLetLose;
    }

    public void setFirstLetLose(String firstLetLose) {
        this.firstLetLose = firstLetLose;
    }

    public String getFirstPredict() {
        return firstPredict;
    }

    public void setFirstPredict(String firstPredict) {
        this.firstPredict = firstPredict;
    }

    public String getFirstPredictLet() {
        return firstPredictLet;
    }

    public void setFirstPredictLet(String firstPredictLet) {
        this.firstPredictLet = firstPredictLet;
    }

    public String getFirstSpfResult() {
        return firstSpfResult;
    }

    public void setFirstSpfResult(String firstSpfResult) {
        this.firstSpfResult = firstSpfResult;
    }

    public String getFirstSpfLetResult() {
        return firstSpfLetResult;
    }

    public void setFirstSpfLetResult(String firstSpfLetResult) {
        this.firstSpfLetResult = firstSpfLetResult;
    }

    /**
     * Returns text, not a boolean, so a check must compare strings and cannot rely on true or
     * false.
     */
    public String getFirstIsRight() {
        return firstIsRight;
    }

    public void setFirstIsRight(String firstIsRight) {
        this.firstIsRight = firstIsRight;
    }

    public String getSecondHomeTeam() {
        return secondHomeTeam;
    }

    public void setSecondHomeTeam(String secondHomeTeam) {
        this.secondHomeTeam = secondHomeTeam;
    }

    public String getSecondAwayTeam() {
        return secondAwayTeam;
    }

    public void setSecondAwayTeam(String secondAwayTeam) {
        this.secondAwayTeam = secondAwayTeam;
    }

    public String getSecondHomeLogoUrl() {
        return secondHomeLogoUrl;
    }

    public void setSecondHomeLogoUrl(String secondHomeLogoUrl) {
        this.secondHomeLogoUrl = secondHomeLogoUrl;
    }

    public String getSecondAwayLogoUrl() {
        return secondAwayLogoUrl;
    }

    public void setSecondAwayLogoUrl(String secondAwayLogoUrl) {
        this.secondAwayLogoUrl = secondAwayLogoUrl;
    }

    public String getSecondLeagueName() {
        return secondLeagueName;
    }

    public void setSecondLeagueName(String secondLeagueName) {
        this.secondLeagueName = secondLeagueName;
    }

    public String getSecondWeek() {
        return secondWeek;
    }

    public void setSecondWeek(String secondWeek) {
        this.secondWeek = secondWeek;
    }

    public String getSecondMatchTime() {
        return secondMatchTime;
    }

    public void setSecondMatchTime(String secondMatchTime) {
        this.secondMatchTime = secondMatchTime;
    }

    public String getSecondFinalScore() {
        return secondFinalScore;
    }

    public void setSecondFinalScore(String secondFinalScore) {
        this.secondFinalScore = secondFinalScore;
    }

    public String getSecondWin() {
        return secondWin;
    }

    public void setSecondWin(String secondWin) {
        this.secondWin = secondWin;
    }

    public String getSecondEqual() {
        return secondEqual;
    }

    public void setSecondEqual(String secondEqual) {
        this.secondEqual = secondEqual;
    }

    public String getSecondLose() {
        return secondLose;
    }

    public void setSecondLose(String secondLose) {
        this.secondLose = secondLose;
    }

    public String getSecondLetNum() {
        return secondLetNum;
    }

    public void setSecondLetNum(String secondLetNum) {
        this.secondLetNum = secondLetNum;
    }

    public String getSecondLetWin() {
        return secondLetWin;
    }

    public void setSecondLetWin(String secondLetWin) {
        this.secondLetWin = secondLetWin;
    }

    public String getSecondletEqual() {
        return secondletEqual;
    }

    public void setSecondletEqual(String secondletEqual) {
        this.secondletEqual = secondletEqual;
    }

    public String getSecondLetLose() {
        return secondLetLose;
    }

    public void setSecondLetLose(String secondLetLose) {
        this.secondLetLose = secondLetLose;
    }

    public String getSecondPredict() {
        return secondPredict;
    }

    public void setSecondPredict(String secondPredict) {
        this.secondPredict = secondPredict;
    }

    public String getSecondPredictLet() {
        return secondPredictLet;
    }

    public void setSecondPredictLet(String secondPredictLet) {
        this.secondPredictLet = secondPredictLet;
    }

    public String getSecondSpfResult() {
        return secondSpfResult;
    }

    public void setSecondSpfResult(String secondSpfResult) {
        this.secondSpfResult = secondSpfResult;
    }

    public String getSecondSpfLetResult() {
        return secondSpfLetResult;
    }

    public void setSecondSpfLetResult(String secondSpfLetResult) {
        this.secondSpfLetResult = secondSpfLetResult;
    }

    /**
     * Like getFirstIsRight, this returns text for the caller to compare, or null when it is unset.
     */
    public String getSecondIsRight() {
        return secondIsRight;
    }

    public void setSecondIsRight(String secondIsRight) {
        this.secondIsRight = secondIsRight;
    }
}
