/*
 * Holds home and away league breakdown strings for one chart of kind "4" and keeps the inherited
 * AnalysisChartBean display slots in step with them. Each data setter except setChartType writes
 * both its own field and one inherited slot. Home values land in redState, homeTop, homeMid and
 * homeBottom, and away values in blueState, guestTop, guestMid and guestBottom.
 */
package com.renlavel.intelligence.model.analysis;

public class LeagueOtherChart extends AnalysisChartBean{
	
//	chart_type        分析类型
//	data.season       主队联赛历年进球,失球数量
//	data.halfAllResultAndPer     主队联赛半全场对阵往绩数据
//	data.scoresAndPer    主队联赛积分榜情况
//	data.goalsAndPer     主队联赛历年进球率失球率
//	data.lSeason      客队联赛历年进球,失球数量
//	data.lScoresAndPer   客队联赛积分榜情况
//	data.lHalfAllResultAndPer   客队联赛半全场对阵往绩数据
//	data.lGoalsAndPer    客队联赛历年进球率失球率
	
	private String chartType;
	private String season;
	private String halfAllResultAndPer;
	private String scoresAndPer;
	private String goalsAndPer;
	private String lSeason;
	private String lScoresAndPer;
	private String lHalfAllResultAndPer;
	private String lGoalsAndPer;
	
	/**
	 * Sets the inherited type to "4", the same value MixWinChart sets, so type alone does not tell
	 * these two charts apart.
	 */
	public LeagueOtherChart(){
		type = "4";
	}

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		// The mirroring happens only through these setters, so a pair falls out of step if either
		// side is assigned any other way, for example an inherited slot written directly
		// afterwards.
		this.season = season;
		redState = season;
	}

	public String getHalfAllResultAndPer() {
		return halfAllResultAndPer;
	}

	public void setHalfAllResultAndPer(String halfAllResultAndPer) {
		this.halfAllResultAndPer = halfAllResultAndPer;
		homeMid = halfAllResultAndPer;
	}

	public String getScoresAndPer() {
		return scoresAndPer;
	}

	public void setScoresAndPer(String scoresAndPer) {
		this.scoresAndPer = scoresAndPer;
		homeTop = scoresAndPer;
	}

	public String getGoalsAndPer() {
		return goalsAndPer;
	}

	public void setGoalsAndPer(String goalsAndPer) {
		this.goalsAndPer = goalsAndPer;
		homeBottom = goalsAndPer;
	}

	public String getlSeason() {
		return lSeason;
	}

	public void setlSeason(String lSeason) {
		this.lSeason = lSeason;
		blueState = lSeason;
	}

	public String getlScoresAndPer() {
		return lScoresAndPer;
	}

	public void setlScoresAndPer(String lScoresAndPer) {
		this.lScoresAndPer = lScoresAndPer;
		guestTop = lScoresAndPer;
	}

	public String getlHalfAllResultAndPer() {
		return lHalfAllResultAndPer;
	}

	public void setlHalfAllResultAndPer(String lHalfAllResultAndPer) {
		this.lHalfAllResultAndPer = lHalfAllResultAndPer;
		guestMid = lHalfAllResultAndPer;
	}

	public String getlGoalsAndPer() {
		return lGoalsAndPer;
	}

	public void setlGoalsAndPer(String lGoalsAndPer) {
		this.lGoalsAndPer = lGoalsAndPer;
		guestBottom = lGoalsAndPer;
	}
}
