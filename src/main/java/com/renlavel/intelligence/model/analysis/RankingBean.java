/*
 * Holds one ranked fixture: the ranking position, home and away names, transVolume and
 * bankerOptions, all as strings with no checks.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class RankingBean extends BaseBean {
    /**
     * ranking is text, so ordering beans by it compares characters: "10" sorts before "2" unless
     * the caller parses it first.
     */
    private String ranking;
    private String homeName;
    private String awayName;
    /**
     * transVolume is never parsed, so any grouping separators or units in it remain.
     */
    private String transVolume;
    private String bankerOptions;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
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

    public String getTransVolume() {
        return transVolume;
    }

    public void setTransVolume(String transVolume) {
        this.transVolume = transVolume;
    }

    public String getBankerOptions() {
        return bankerOptions;
    }

    public void setBankerOptions(String bankerOptions) {
        this.bankerOptions = bankerOptions;
    }
}
