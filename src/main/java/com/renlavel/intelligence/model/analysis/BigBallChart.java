/*
 * Chart data for the type "2" chart. Each setter stores its value in its own field and copies it
 * into a base-class field, so code reading the shared fields sees the same value.
 */
package com.renlavel.intelligence.model.analysis;

public class BigBallChart extends AnalysisChartBean {

    /**
     * The type code is fixed on construction, but a later setType call can still overwrite it.
     */
    public BigBallChart() {
        type = "2";
    }

    //研判
    private String judgement;

    private String awayMatchTotal;


    private String homeMatchTotal;

    private String awayPer;

    private String homePer;

    public String getJudgement() {
        return judgement;
    }

    /**
     * The mapping is judgement to rJudgement, match totals to the r-state fields, and per values
     * to the r-rate fields.
     */
    public void setJudgement(String judgement) {
        this.judgement = judgement;
        this.rJudgement = judgement;
    }

    public String getAwayMatchTotal() {
        return awayMatchTotal;
    }

    public void setAwayMatchTotal(String awayMatchTotal) {
        this.awayMatchTotal = awayMatchTotal;
        this.rGuestState = awayMatchTotal;
    }

    public String getHomeMatchTotal() {
        return homeMatchTotal;
    }

    public void setHomeMatchTotal(String homeMatchTotal) {
        this.homeMatchTotal = homeMatchTotal;
        this.rHomeState = homeMatchTotal;
    }


    public String getAwayPer() {
        return awayPer;
    }

    public void setAwayPer(String awayPer) {
        this.awayPer = awayPer;
        this.rGuestRate = awayPer;
    }

    public String getHomePer() {
        return homePer;
    }

    /**
     * Setting the base rHomeRate directly afterwards leaves homePer unchanged, so the two can
     * differ.
     */
    public void setHomePer(String homePer) {
        this.homePer = homePer;
        this.rHomeRate = homePer;
    }


}
