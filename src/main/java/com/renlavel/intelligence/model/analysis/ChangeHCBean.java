/*
 * Holds three text values, homeWin, pk and awayWin, that setters fill and getters return with no
 * conversion, so any number stays a string until the caller parses it.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class ChangeHCBean extends BaseBean {
    private String homeWin;
    private String pk;
    private String awayWin;

    public String getHomeWin() {
        return homeWin;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }
}
