/*
 * Groups a list of match records with two int arrays of results. All three are stored and returned
 * by reference, with no length or content rule enforced.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public class AgainstHandleData extends BaseBean {
    // 历史交锋
    private List<MatchRecordBean> matchRecordList;
    // 历史交锋未来预测
    private int[] matchResult;
    /**
     * This array is independent of matchResult; the class puts no size link between them or the
     * list.
     */
    private int[] teamMatchResult;

    public int[] getTeamMatchResult() {
        return teamMatchResult;
    }

    public void setTeamMatchResult(int[] teamMatchResult) {
        this.teamMatchResult = teamMatchResult;
    }

    public int[] getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(int[] matchResult) {
        this.matchResult = matchResult;
    }

    public List<MatchRecordBean> getMatchRecordList() {
        return matchRecordList;
    }

    public void setMatchRecordList(List<MatchRecordBean> matchRecordList) {
        this.matchRecordList = matchRecordList;
    }
}
