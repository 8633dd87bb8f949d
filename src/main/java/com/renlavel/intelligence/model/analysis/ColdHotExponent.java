/*
 * Holds heat values for the three outcomes, win, draw and loss, in two sets: the All-prefixed trio
 * and the plain trio. It also holds two judgement texts. All eight fields are strings filled
 * through setters, so no sums, shares or judgements are computed or checked here.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class ColdHotExponent extends BaseBean {
    /**
     * The All-prefixed fields are separate from the plain ones below, so setting winHeat does not
     * change winAllHeat or the reverse.
     */
    private String winAllHeat;
    private String drawAllHeat;
    private String lossAllHeat;
    private String winHeat;
    private String drawHeat;
    private String lossHeat;
    /**
     * Judgements are free text stored as received, and null means the setter was never called.
     */
    private String allHotJudgement;
    private String hotJudgement;

    public String getWinAllHeat() {
        return winAllHeat;
    }

    public void setWinAllHeat(String winAllHeat) {
        this.winAllHeat = winAllHeat;
    }

    public String getDrawAllHeat() {
        return drawAllHeat;
    }

    public void setDrawAllHeat(String drawAllHeat) {
        this.drawAllHeat = drawAllHeat;
    }

    public String getLossAllHeat() {
        return lossAllHeat;
    }

    public void setLossAllHeat(String lossAllHeat) {
        this.lossAllHeat = lossAllHeat;
    }

    public String getWinHeat() {
        return winHeat;
    }

    public void setWinHeat(String winHeat) {
        this.winHeat = winHeat;
    }

    public String getDrawHeat() {
        return drawHeat;
    }

    public void setDrawHeat(String drawHeat) {
        this.drawHeat = drawHeat;
    }

    public String getLossHeat() {
        return lossHeat;
    }

    public void setLossHeat(String lossHeat) {
        this.lossHeat = lossHeat;
    }

    public String getAllHotJudgement() {
        return allHotJudgement;
    }

    public void setAllHotJudgement(String allHotJudgement) {
        this.allHotJudgement = allHotJudgement;
    }

    public String getHotJudgement() {
        return hotJudgement;
    }

    public void setHotJudgement(String hotJudgement) {
        this.hotJudgement = hotJudgement;
    }
}
