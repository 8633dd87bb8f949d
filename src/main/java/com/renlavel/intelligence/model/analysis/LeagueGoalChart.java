/*
 * Holds goal statistics in two parallel sets: season, count and the overall, home and away goal
 * averages, and the same five fields with an l prefix. The constructor sets the inherited type to
 * "1", the value HomeAwayChart also uses, so type alone does not tell these two apart.
 */
package com.renlavel.intelligence.model.analysis;

public class LeagueGoalChart extends AnalysisChartBean {
    private String season;
    /**
     * The accessors keep the lowercase l after get and set, as in getlSeason. Under JavaBeans
     * naming that gives property names equal to the field names, while getLSeason would give
     * LSeason.
     */
    private String lSeason;
    private String count;
    private String lCount;
    /**
     * Averages are stored as received text, so "1.50" and "1.5" stay different, and any rounding
     * comes from the source.
     */
    private String goalAvg;
    private String goalHomeAvg;
    private String goalAwayAvg;
    private String lGoalAvg;
    private String lGoalHomeAvg;
    private String lGoalAwayAvg;

    public LeagueGoalChart() {
        type = "1";
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getlSeason() {
        return lSeason;
    }

    public void setlSeason(String lSeason) {
        this.lSeason = lSeason;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getlCount() {
        return lCount;
    }

    public void setlCount(String lCount) {
        this.lCount = lCount;
    }

    public String getGoalAvg() {
        return goalAvg;
    }

    public void setGoalAvg(String goalAvg) {
        this.goalAvg = goalAvg;
    }

    public String getGoalHomeAvg() {
        return goalHomeAvg;
    }

    public void setGoalHomeAvg(String goalHomeAvg) {
        this.goalHomeAvg = goalHomeAvg;
    }

    public String getGoalAwayAvg() {
        return goalAwayAvg;
    }

    public void setGoalAwayAvg(String goalAwayAvg) {
        this.goalAwayAvg = goalAwayAvg;
    }

    public String getlGoalAvg() {
        return lGoalAvg;
    }

    public void setlGoalAvg(String lGoalAvg) {
        this.lGoalAvg = lGoalAvg;
    }

    public String getlGoalHomeAvg() {
        return lGoalHomeAvg;
    }

    public void setlGoalHomeAvg(String lGoalHomeAvg) {
        this.lGoalHomeAvg = lGoalHomeAvg;
    }

    public String getlGoalAwayAvg() {
        return lGoalAwayAvg;
    }

    public void setlGoalAwayAvg(String lGoalAwayAvg) {
        this.lGoalAwayAvg = lGoalAwayAvg;
    }
}
