/*
 * For each of win, draw and loss, holds a value, a Per value, an AllCount and a Count, each count
 * with its own Per share. A middle block holds hc with two thronghput count and share pairs, and
 * two judgement texts close the list. All 25 fields are strings set one at a time, so no totals,
 * shares or judgements are computed or checked here.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class SameOddsBean extends BaseBean {
    /**
     * This six-field pattern repeats for draw and loss with the same suffixes, so a caller can
     * choose an outcome by prefix and read the same six getters.
     */
    private String win;
    private String winPer;
    private String winAllCount;
    /**
     * Each Per field is independent of its count. Changing winAllCount through its setter leaves
     * winAllCountPer as it was, so set both together to keep them consistent.
     */
    private String winAllCountPer;
    private String winCount;
    private String winCountPer;
    private String draw;
    private String drawPer;
    private String drawAllCount;
    private String drawAllCountPer;
    private String drawCount;
    private String drawCountPer;
    /**
     * The hc block breaks the six-field pattern. It has no plain value and no Per value of its
     * own, only hc and two count-and-share pairs.
     */
    private String hc;
    /**
     * The thronghput spelling is repeated in the accessor names, so any name-based mapping must
     * use this spelling to fill these fields.
     */
    private String thronghputAllCount;
    private String thronghputAllPer;
    private String thronghputCount;
    private String thronghputPer;
    /**
     * The loss group follows the same six-field layout as win and draw.
     */
    private String loss;
    private String lossPer;
    private String lossAllCount;
    private String lossAllCountPer;
    private String lossCount;
    private String lossCountPer;
    /**
     * Both judgements are free text stored as received, and nothing ties them to the counts or
     * shares above.
     */
    private String allJudgement;
    private String judgement;

    /**
     * Getters return the stored string directly, and null means the setter was never called.
     */
    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getWinPer() {
        return winPer;
    }

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }

    public String getWinAllCount() {
        return winAllCount;
    }

    public void setWinAllCount(String winAllCount) {
        this.winAllCount = winAllCount;
    }

    public String getWinAllCountPer() {
        return winAllCountPer;
    }

    public void setWinAllCountPer(String winAllCountPer) {
        this.winAllCountPer = winAllCountPer;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public String getWinCountPer() {
        return winCountPer;
    }

    public void setWinCountPer(String winCountPer) {
        this.winCountPer = winCountPer;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getDrawPer() {
        return drawPer;
    }

    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public String getDrawAllCount() {
        return drawAllCount;
    }

    public void setDrawAllCount(String drawAllCount) {
        this.drawAllCount = drawAllCount;
    }

    public String getDrawAllCountPer() {
        return drawAllCountPer;
    }

    public void setDrawAllCountPer(String drawAllCountPer) {
        this.drawAllCountPer = drawAllCountPer;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public String getDrawCountPer() {
        return drawCountPer;
    }

    public void setDrawCountPer(String drawCountPer) {
        this.drawCountPer = drawCountPer;
    }

    public String getHc() {
        return hc;
    }

    public void setHc(String hc) {
        this.hc = hc;
    }

    /**
     * getThronghputAllCount gives the JavaBeans property name thronghputAllCount, so a mapper
     * keyed by a corrected spelling leaves this field null.
     */
    public String getThronghputAllCount() {
        return thronghputAllCount;
    }

    public void setThronghputAllCount(String thronghputAllCount) {
        this.thronghputAllCount = thronghputAllCount;
    }

    public String getThronghputAllPer() {
        return thronghputAllPer;
    }

    public void setThronghputAllPer(String thronghputAllPer) {
        this.thronghputAllPer = thronghputAllPer;
    }

    public String getThronghputCount() {
        return thronghputCount;
    }

    public void setThronghputCount(String thronghputCount) {
        this.thronghputCount = thronghputCount;
    }

    public String getThronghputPer() {
        return thronghputPer;
    }

    public void setThronghputPer(String thronghputPer) {
        this.thronghputPer = thronghputPer;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getLossPer() {
        return lossPer;
    }

    public void setLossPer(String lossPer) {
        this.lossPer = lossPer;
    }

    public String getLossAllCount() {
        return lossAllCount;
    }

    public void setLossAllCount(String lossAllCount) {
        this.lossAllCount = lossAllCount;
    }

    public String getLossAllCountPer() {
        return lossAllCountPer;
    }

    public void setLossAllCountPer(String lossAllCountPer) {
        this.lossAllCountPer = lossAllCountPer;
    }

    public String getLossCount() {
        return lossCount;
    }

    public void setLossCount(String lossCount) {
        this.lossCount = lossCount;
    }

    public String getLossCountPer() {
        return lossCountPer;
    }

    public void setLossCountPer(String lossCountPer) {
        this.lossCountPer = lossCountPer;
    }

    /**
     * allJudgement and judgement have separate setters, so replacing one leaves the other text in
     * place.
     */
    public String getAllJudgement() {
        return allJudgement;
    }

    public void setAllJudgement(String allJudgement) {
        this.allJudgement = allJudgement;
    }

    public String getJudgement() {
        return judgement;
    }

    public void setJudgement(String judgement) {
        this.judgement = judgement;
    }
}
