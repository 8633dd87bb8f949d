/*
 * Holds one change record as eight plain strings: three values, a mark for each of them, and the
 * time of the change. Nothing is parsed, checked or derived, so every field is null until its
 * setter runs and then keeps whatever text it was given.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class SameOddsChangeBean extends BaseBean {
    private String winPer;
    private String drawPer;
    private String lossPer;
    private String changeTime;
    /**
     * Each mark is stored separately from its value. The class never computes a mark from winPer,
     * drawPer or lossPer, so a value and its mark agree only if the source sends them that way.
     */
    private String winPerMark;
    private String drawPerMark;
    private String lossPerMark;

    public String getWinPer() {
        return winPer;
    }

    public void setWinPer(String winPer) {
        this.winPer = winPer;
    }

    public String getDrawPer() {
        return drawPer;
    }

    public void setDrawPer(String drawPer) {
        this.drawPer = drawPer;
    }

    public String getLossPer() {
        return lossPer;
    }

    public void setLossPer(String lossPer) {
        this.lossPer = lossPer;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getWinPerMark() {
        return winPerMark;
    }

    public void setWinPerMark(String winPerMark) {
        this.winPerMark = winPerMark;
    }

    public String getDrawPerMark() {
        return drawPerMark;
    }

    public void setDrawPerMark(String drawPerMark) {
        this.drawPerMark = drawPerMark;
    }

    public String getLossPerMark() {
        return lossPerMark;
    }

    public void setLossPerMark(String lossPerMark) {
        this.lossPerMark = lossPerMark;
    }
}
