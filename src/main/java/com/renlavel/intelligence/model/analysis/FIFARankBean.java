/*
 * Holds one row of a ranking table: rank, team name, points and a mark, all as text. Because rank
 * is a string, sorting these rows by rank compares characters, so "10" comes before "9" unless the
 * caller parses it.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class FIFARankBean extends BaseBean {
    private String rank;
    private String teamName;
    private String point;
    private String mark;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
