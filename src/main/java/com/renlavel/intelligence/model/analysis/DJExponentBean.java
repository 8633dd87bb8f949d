/*
 * Holds shares for win, draw and loss in two sets, the plain set and the Rq-suffixed set, plus one
 * judgement text. All seven values are strings that are never parsed, so "45%" and "45" are both
 * stored exactly as given, and nothing checks that a set sums to 100.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class DJExponentBean extends BaseBean {
    private String winPer;
    private String drawPer;
    private String lossPer;
    /**
     * The Rq trio mirrors the plain trio field for field, and each of the six values is set on its
     * own.
     */
    private String winPerRq;
    private String drawPerRq;
    private String lossPerRq;
    private String qmcJudgement;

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

    public String getWinPerRq() {
        return winPerRq;
    }

    public void setWinPerRq(String winPerRq) {
        this.winPerRq = winPerRq;
    }

    public String getDrawPerRq() {
        return drawPerRq;
    }

    public void setDrawPerRq(String drawPerRq) {
        this.drawPerRq = drawPerRq;
    }

    public String getLossPerRq() {
        return lossPerRq;
    }

    public void setLossPerRq(String lossPerRq) {
        this.lossPerRq = lossPerRq;
    }

    public String getQmcJudgement() {
        return qmcJudgement;
    }

    public void setQmcJudgement(String qmcJudgement) {
        this.qmcJudgement = qmcJudgement;
    }
}
