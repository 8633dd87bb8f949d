/*
 * Holds one row of a standings table as ten strings: the ranking, the team name, a match count,
 * three result counts, further totals and a type tag. The class keeps text only, with no parsing
 * or checks, and every field stays null until it is set.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class ScoreBoardBean extends BaseBean {
    /**
     * The ranking and the counts below are text, so comparing them as strings gives text order.
     * For example "10" sorts before "9" unless the caller parses them first.
     */
    private String ranking;
    private String teamName;
    private String matchCount;
    private String win;
    private String standoff;
    private String lose;
    private String integral;
    private String goalBall;
    private String lossBall;
    /**
     * type is stored as received, and the class gives it no fixed set of allowed values.
     */
    private String type;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getStandoff() {
        return standoff;
    }

    public void setStandoff(String standoff) {
        this.standoff = standoff;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getGoalBall() {
        return goalBall;
    }

    public void setGoalBall(String goalBall) {
        this.goalBall = goalBall;
    }

    public String getLossBall() {
        return lossBall;
    }

    public void setLossBall(String lossBall) {
        this.lossBall = lossBall;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
