/*
 * Gathers league-level data for one match view: league identity and notes, a FIFA ranking list,
 * three analysis charts, and several score and fixture lists. Every member is a plain field with a
 * getter and setter. Nothing is computed, defaulted or validated, so each list or chart stays null
 * until its setter is called.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public class MatchDataBean extends BaseBean {
	private String leagueId;
	private String leagueName;
	private String leagueMemo;
	private String season;
	private String FIFAMemo;
	/**
	 * The setters keep the list and chart references they receive without copying them, so later
	 * changes made through the caller's reference show up through the getters here.
	 */
	private List<FIFARankBean> leagueFIFARank;
	
	/*分析*/
	private String kind;
	private String group;
	/**
	 * There is one chart per analysis kind: goal, spf (LeagueSpfChart, kind "2") and other
	 * (LeagueOtherChart, kind "4"). They are independent of each other, and any of them may be
	 * unset.
	 */
	private LeagueGoalChart goal;
	private LeagueSpfChart spf;
	private LeagueOtherChart other;

	/*成绩榜、近期对阵、近期赛事*/
	private List<ScoreBoardBean> scoreBoard;
	/**
	 * homeScoreBoard, awayScoreBoard and recentMatch share the ScoreBoardBean element type with
	 * scoreBoard, while cupLoad holds PromotionMatchBean items.
	 */
	private List<ScoreBoardBean> homeScoreBoard;
	private List<ScoreBoardBean> awayScoreBoard;
	private List<ScoreBoardBean> recentMatch;
	private List<PromotionMatchBean> cupLoad;
	
	public String getFIFAMemo() {
		return FIFAMemo;
	}

	/**
	 * Because the parameter is named memo, the bare FIFAMemo on the next line already means the
	 * field and needs no "this".
	 */
	public void setFIFAMemo(String memo) {
		FIFAMemo = memo;
	}

	public List<FIFARankBean> getLeagueFIFARank() {
		return leagueFIFARank;
	}

	public void setLeagueFIFARank(List<FIFARankBean> leagueFIFARank) {
		this.leagueFIFARank = leagueFIFARank;
	}

	public String getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}
	public String getLeagueName() {
		return leagueName;
	}
	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}
	public String getLeagueMemo() {
		return leagueMemo;
	}
	public void setLeagueMemo(String leagueMemo) {
		this.leagueMemo = leagueMemo;
	}
	public String getSeason() {
		return season;
	}
	public void setSeason(String season) {
		this.season = season;
	}
	public String getKind() {
		return kind;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public LeagueGoalChart getGoal() {
		return goal;
	}
	public void setGoal(LeagueGoalChart goal) {
		this.goal = goal;
	}
	public LeagueSpfChart getSpf() {
		return spf;
	}
	public void setSpf(LeagueSpfChart spf) {
		this.spf = spf;
	}
	public LeagueOtherChart getOther() {
		return other;
	}
	public void setOther(LeagueOtherChart other) {
		this.other = other;
	}

	public List<ScoreBoardBean> getScoreBoard() {
		return scoreBoard;
	}
	public void setScoreBoard(List<ScoreBoardBean> scoreBoard) {
		this.scoreBoard = scoreBoard;
	}
	public List<ScoreBoardBean> getHomeScoreBoard() {
		return homeScoreBoard;
	}
	public void setHomeScoreBoard(List<ScoreBoardBean> homeScoreBoard) {
		this.homeScoreBoard = homeScoreBoard;
	}
	public List<ScoreBoardBean> getAwayScoreBoard() {
		return awayScoreBoard;
	}
	public void setAwayScoreBoard(List<ScoreBoardBean> awayScoreBoard) {
		this.awayScoreBoard = awayScoreBoard;
	}
	public List<ScoreBoardBean> getRecentMatch() {
		return recentMatch;
	}
	public void setRecentMatch(List<ScoreBoardBean> recentMatch) {
		this.recentMatch = recentMatch;
	}
	public List<PromotionMatchBean> getCupLoad() {
		return cupLoad;
	}
	public void setCupLoad(List<PromotionMatchBean> cupLoad) {
		this.cupLoad = cupLoad;
	}
}
