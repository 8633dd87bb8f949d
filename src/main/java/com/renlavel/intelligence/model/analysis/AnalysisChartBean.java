/*
 * Base holder for the data behind an analysis chart. type is a code string; BigBallChart sets it
 * to "2". The r-prefixed and state fields are protected so subclasses can mirror their own setter
 * values into them, which lets chart-drawing code read one common set of fields whatever the
 * subclass.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class AnalysisChartBean extends BaseBean {
    /**
     * Protected rather than private so subclass setters can write these fields directly without
     * going through the public setters.
     */
    protected String chartTitle;
    protected String type;
    // homeSore整形值集合: 如果type为胜平负为: 主胜,主平,主负; 大小球为: 平均主场得分,半场主场得分,近期主场得分(最近10场)
    protected String rHomeRate;
    // awayScore整形值集合: 如果type为胜平负为: 客胜,客平,客负; 大小球为: 平均客场得分,半场客场得分,近期客场得分(最近10场)
    protected String rGuestRate;
    // 研判:size不能操作3,如果type为胜平负为: 主,平,客; 大小球没有利用到
    protected String rJudgement;
    // 主队近期状态
    protected String rHomeState;
    // 客队近期状态
    protected String rGuestState;
    // 主队近期状态颜色
    protected String redState;
    // 客队近期状态颜色
    protected String blueState;

    /**
     * The six top/mid/bottom strings have no link to the r-prefixed fields; setting one group
     * never changes the other.
     */
    protected String homeTop;
    protected String homeMid;
    protected String homeBottom;
    protected String guestTop;
    protected String guestMid;
    protected String guestBottom;

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessors follow a get/set plus lowercase r pattern, such as getrHomeRate. Code that
     * finds properties by accessor name must use these exact spellings.
     */
    public String getrHomeRate() {
        return rHomeRate;
    }

    /**
     * A direct set here does not update any subclass field that mirrors into rHomeRate; for
     * example, BigBallChart's homePer keeps its old value.
     */
    public void setrHomeRate(String rHomeRate) {
        this.rHomeRate = rHomeRate;
    }

    public String getrGuestRate() {
        return rGuestRate;
    }

    public void setrGuestRate(String rGuestRate) {
        this.rGuestRate = rGuestRate;
    }

    public String getrJudgement() {
        return rJudgement;
    }

    public void setrJudgement(String rJudgement) {
        this.rJudgement = rJudgement;
    }

    public String getRedState() {
        return redState;
    }

    public void setRedState(String redState) {
        this.redState = redState;
    }

    public String getBlueState() {
        return blueState;
    }

    public void setBlueState(String blueState) {
        this.blueState = blueState;
    }

    public String getHomeTop() {
        return homeTop;
    }

    public void setHomeTop(String homeTop) {
        this.homeTop = homeTop;
    }

    public String getHomeMid() {
        return homeMid;
    }

    public void setHomeMid(String homeMid) {
        this.homeMid = homeMid;
    }

    public String getHomeBottom() {
        return homeBottom;
    }

    public void setHomeBottom(String homeBottom) {
        this.homeBottom = homeBottom;
    }

    public String getGuestTop() {
        return guestTop;
    }

    public void setGuestTop(String guestTop) {
        this.guestTop = guestTop;
    }

    public String getGuestMid() {
        return guestMid;
    }

    public void setGuestMid(String guestMid) {
        this.guestMid = guestMid;
    }

    public String getGuestBottom() {
        return guestBottom;
    }

    public void setGuestBottom(String guestBottom) {
        this.guestBottom = guestBottom;
    }

    /**
     * BigBallChart fills this from its homeMatchTotal setter, so on that subclass it holds a match
     * total rather than a state text.
     */
    public String getrHomeState() {
        return rHomeState;
    }

    public void setrHomeState(String rHomeState) {
        this.rHomeState = rHomeState;
    }

    public String getrGuestState() {
        return rGuestState;
    }

    public void setrGuestState(String rGuestState) {
        this.rGuestState = rGuestState;
    }
}
