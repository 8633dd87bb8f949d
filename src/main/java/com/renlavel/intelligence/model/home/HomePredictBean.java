/*
 * Holds one prediction record as plain text: eleven record-level fields, then two blocks of
 * sixteen per-event fields each. The blocks are prefixed first and second and match name for name.
 * All state lives in these private fields. Each getter returns its field as stored, and each
 * setter overwrites it with no check, conversion or link to any other field, so callers may fill
 * fields in any order and read back exactly what they wrote. The shape allows at most two events;
 * no collection exists for a third.
 */
package com.renlavel.intelligence.model.home;

import com.renlavel.intelligence.model.BaseBean;

/**
 * Extends BaseBean but overrides nothing and adds no constructor, so the default constructor
 * leaves every field here null until its setter runs.
 */
public class HomePredictBean extends BaseBean {
    /**
     * Identifiers are kept as text, so values with leading zeros or non-digits survive unchanged;
     * nothing here compares or parses them.
     */
    private String expertId;
    private String recommendId;
    private String title;
    /**
     * Despite the is prefix these are Strings, not booleans, so any text or null can be stored. A
     * caller must compare text, and an unset flag reads back as null rather than false.
     */
    private String isRight;
    private String isReturn;
    /**
     * Stored as free text with no fixed set of allowed values enforced here.
     */
    private String recommendState;
    /**
     * Amount, payment and buy count are text, so "12" stays "12". Any arithmetic needs a parse by
     * the caller, and a null or non-numeric value fails there, not in this class.
     */
    private String amount;
    private String payment;
    private String buyCount;
    private String recommendReason;
    /**
     * Held as text, with no parsing into a date or time type and no ordering against the match
     * times below.
     */
    private String predictTime;
    /**
     * Start of the first event block. Its sixteen fields end at firstMatchTime and are mirrored
     * one for one by the second block.
     */
    private String firstEventId;
    private String firstWeek;
    private String firstLeagueName;
    private String firstHomeTeam;
    /**
     * Logo addresses are stored as given; nothing checks that they are well formed.
     */
    private String firstHomeLogoUrl;
    private String firstAwayTeam;
    private String firstAwayLogoUrl;
    /**
     * The plain and Let predictions are separate fields. Setting one leaves the other untouched.
     */
    private String firstPredict;
    private String firstPredictLet;
    /**
     * Kept as text, so a signed or fractional value is stored exactly as received. Nothing ties it
     * to firstPredictLet.
     */
    private String firstLetNum;
    /**
     * SpfResult and Result, with their Let variants, are four independent fields. None is derived
     * from another or from firstFinalScore, so a caller must keep them consistent.
     */
    private String firstSpfResult;
    private String firstSpfLetResult;
    private String firstResult;
    private String firstResultLet;
    /**
     * The score is one string rather than two numbers, so splitting it into home and away parts is
     * left to the caller.
     */
    private String firstFinalScore;
    private String firstMatchTime;
    /**
     * Second event block, matching the first field for field. A field added to one block has no
     * counterpart in the other unless it is added there as well.
     */
    private String secondEventId;
    private String secondWeek;
    private String secondLeagueName;
    private String secondHomeTeam;
    private String secondHomeLogoUrl;
    private String secondAwayTeam;
    private String secondAwayLogoUrl;
    private String secondPredict;
    private String secondPredictLet;
    private String secondLetNum;
    private String secondSpfResult;
    private String secondSpfLetResult;
    private String secondResult;
    private String secondResultLet;
    private String secondFinalScore;
    private String secondMatchTime;

    /**
     * Accessors are not in field order: recommendId and title come before expertId. Search by name
     * rather than position when editing.
     */
    public String getRecommendId() {
        return recommendId;
    }

    /**
     * Stores the reference as passed. Passing null clears the value, and no validation runs.
     */
    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Plain pass-through, like every other getter in this class.
     */
    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getRecommendState() {
        return recommendState;
    }

    public void setRecommendState(String recommendState) {
        this.recommendState = recommendState;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    /**
     * The first-block accessors start here. Each getter and setter pair touches only its own
     * field.
     */
    public String getFirstEventId() {
        return firstEventId;
    }

    public void setFirstEventId(String firstEventId) {
        this.firstEventId = firstEventId;
    }

    public String getFirstWeek() {
        return firstWeek;
    }

    public void setFirstWeek(String firstWeek) {
        this.firstWeek = firstWeek;
    }

    public String getFirstLeagueName() {
        return firstLeagueName;
    }

    public void setFirstLeagueName(String firstLeagueName) {
        this.firstLeagueName = firstLeagueName;
    }

    public String getFirstHomeTeam() {
        return firstHomeTeam;
    }

    public void setFirstHomeTeam(String firstHomeTeam) {
        this.firstHomeTeam = firstHomeTeam;
    }

    public String getFirstHomeLogoUrl() {
        return firstHomeLogoUrl;
    }

    public void setFirstHomeLogoUrl(String firstHomeLogoUrl) {
        this.firstHomeLogoUrl = firstHomeLogoUrl;
    }

    public String getFirstAwayTeam() {
        return firstAwayTeam;
    }

    public void setFirstAwayTeam(String firstAwayTeam) {
        this.firstAwayTeam = firstAwayTeam;
    }

    public String getFirstAwayLogoUrl() {
        return firstAwayLogoUrl;
    }

    public void setFirstAwayLogoUrl(String firstAwayLogoUrl) {
        this.firstAwayLogoUrl = firstAwayLogoUrl;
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

    /**
     * Returns the text as stored; any numeric meaning is left to the caller.
     */
    public String getFirstLetNum() {
        return firstLetNum;
    }

    public void setFirstLetNum(String firstLetNum) {
        this.firstLetNum = firstLetNum;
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

    public String getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(String firstResult) {
        this.firstResult = firstResult;
    }

    public String getFirstResultLet() {
        return firstResultLet;
    }

    public void setFirstResultLet(String firstResultLet) {
        this.firstResultLet = firstResultLet;
    }

    /**
     * Returns the single score string unchanged.
     */
    public String getFirstFinalScore() {
        return firstFinalScore;
    }

    public void setFirstFinalScore(String firstFinalScore) {
        this.firstFinalScore = firstFinalScore;
    }

    public String getFirstMatchTime() {
        return firstMatchTime;
    }

    public void setFirstMatchTime(String firstMatchTime) {
        this.firstMatchTime = firstMatchTime;
    }

    /**
     * The second-block accessors mirror the first block's, in the same order.
     */
    public String getSecondEventId() {
        return secondEventId;
    }

    public void setSecondEventId(String secondEventId) {
        this.secondEventId = secondEventId;
    }

    public String getSecondWeek() {
        return secondWeek;
    }

    public void setSecondWeek(String secondWeek) {
        this.secondWeek = secondWeek;
    }

    public String getSecondLeagueName() {
        return secondLeagueName;
    }

    public void setSecondLeagueName(String secondLeagueName) {
        this.secondLeagueName = secondLeagueName;
    }

    public String getSecondHomeTeam() {
        return secondHomeTeam;
    }

    public void setSecondHomeTeam(String secondHomeTeam) {
        this.secondHomeTeam = secondHomeTeam;
    }

    public String getSecondHomeLogoUrl() {
        return secondHomeLogoUrl;
    }

    public void setSecondHomeLogoUrl(String secondHomeLogoUrl) {
        this.secondHomeLogoUrl = secondHomeLogoUrl;
    }

    public String getSecondAwayTeam() {
        return secondAwayTeam;
    }

    public void setSecondAwayTeam(String secondAwayTeam) {
        this.secondAwayTeam = secondAwayTeam;
    }

    public String getSecondAwayLogoUrl() {
        return secondAwayLogoUrl;
    }

    public void setSecondAwayLogoUrl(String secondAwayLogoUrl) {
        this.secondAwayLogoUrl = secondAwayLogoUrl;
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

    /**
     * Same text handling as getFirstLetNum, with no shared state between the two.
     */
    public String getSecondLetNum() {
        return secondLetNum;
    }

    public void setSecondLetNum(String secondLetNum) {
        this.secondLetNum = secondLetNum;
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

    public String getSecondResult() {
        return secondResult;
    }

    public void setSecondResult(String secondResult) {
        this.secondResult = secondResult;
    }

    public String getSecondResultLet() {
        return secondResultLet;
    }

    public void setSecondResultLet(String secondResultLet) {
        this.secondResultLet = secondResultLet;
    }

    public String getSecondFinalScore() {
        return secondFinalScore;
    }

    public void setSecondFinalScore(String secondFinalScore) {
        this.secondFinalScore = secondFinalScore;
    }

    public String getSecondMatchTime() {
        return secondMatchTime;
    }

    /**
     * Last setter. The class has no equals, hashCode or toString of its own, so those come from
     * BaseBean or Object.
     */
    public void setSecondMatchTime(String secondMatchTime) {
        this.secondMatchTime = secondMatchTime;
    }
}
