/*
 * Holds one match in a listing: matchType, lc, kind, start time, both team names and the score,
 * all as text set through setters with no checks.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class PromotionMatchBean extends BaseBean {
    private String matchType;
    private String lc;
    private String kind;
    /**
     * matchTime is a plain string, so no time zone or format is applied here.
     */
    private String matchTime;
    private String homeName;
    /**
     * The score string is not split into home and away goals here, and it is not checked against
     * the team names.
     */
    private String score;
    private String awayName;

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }
}
