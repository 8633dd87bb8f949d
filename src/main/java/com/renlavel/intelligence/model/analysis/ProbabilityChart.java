/*
 * Holds win, draw and loss figures in three parallel trios, the plain values, the Per values and
 * the Mark values, plus one judgement text. This class declares no constructor, so the inherited
 * type keeps whatever AnalysisChartBean gives it, unlike the other chart subclasses that set it.
 */
package com.renlavel.intelligence.model.analysis;

public class ProbabilityChart extends AnalysisChartBean {
    private String win;
    private String draw;
    private String loss;
    /**
     * Per values are stored as received. Nothing checks that the three add up to 100 or that they
     * agree with win, draw and loss.
     */
    private String winPer;
    private String drawPer;
    private String lossPer;
    private String judgement;
    /**
     * Each Mark is separate text per outcome and is not derived from the Per values.
     */
    private String winMark;
    private String drawMark;
    private String lossMark;

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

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

    public String getJudgement() {
        return judgement;
    }

    public void setJudgement(String judgement) {
        this.judgement = judgement;
    }

    public String getWinMark() {
        return winMark;
    }

    public void setWinMark(String winMark) {
        this.winMark = winMark;
    }

    public String getDrawMark() {
        return drawMark;
    }

    public void setDrawMark(String drawMark) {
        this.drawMark = drawMark;
    }

    public String getLossMark() {
        return lossMark;
    }

    public void setLossMark(String lossMark) {
        this.lossMark = lossMark;
    }
}
