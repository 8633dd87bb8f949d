/*
 * Holds one past match for a record table: time, league, both team names, full and half-time
 * scores, the result and the handicap details, all as text. isHome and isCurrLeague are flags kept
 * as strings, so callers compare them against string values rather than testing booleans.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class MatchRecordBean extends BaseBean {
    /**
     * matchTime is a string, so sorting records by it follows the text form the source sends, not
     * real time.
     */
    private String matchTime;
    private String leagueName;
    private String homeName;
    private String awayName;
    /**
     * Each score is kept as one string rather than as separate home and away goals, so any split
     * happens in the code that reads it.
     */
    private String score;
    private String halfScore;
    private String isHome;
    private String isCurrLeague;
    /**
     * result and handicapResult are set on their own. Nothing here derives them from score or
     * handicap, so they can disagree if the source sends them that way.
     */
    private String result;
    private String handicap;
    private String handicapResult;

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getIsHome() {
        return isHome;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public String getIsCurrLeague() {
        return isCurrLeague;
    }

    public void setIsCurrLeague(String isCurrLeague) {
        this.isCurrLeague = isCurrLeague;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHandicapResult() {
        return handicapResult;
    }

    public void setHandicapResult(String handicapResult) {
        this.handicapResult = handicapResult;
    }
}
