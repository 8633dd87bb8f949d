/*
 * Holds three text blocks for a match analysis: one about the home team, one about the guest team
 * and one neutral. Each is set on its own and stays null until its setter runs, and nothing here
 * checks or trims the text.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class AnalysisTeamInfoBean extends BaseBean {
    private String homeTeamContent;
    private String guestTeamContent;
    private String neutralContent;

    public String getHomeTeamContent() {
        return homeTeamContent;
    }

    public void setHomeTeamContent(String homeTeamContent) {
        this.homeTeamContent = homeTeamContent;
    }

    public String getGuestTeamContent() {
        return guestTeamContent;
    }

    public void setGuestTeamContent(String guestTeamContent) {
        this.guestTeamContent = guestTeamContent;
    }

    public String getNeutralContent() {
        return neutralContent;
    }

    public void setNeutralContent(String neutralContent) {
        this.neutralContent = neutralContent;
    }
}
