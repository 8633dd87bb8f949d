/*
 * Carries win, draw and loss share figures for the home and away sides as plain strings, for a
 * chart of kind "2". Each setter stores its argument exactly as given. Unlike LeagueOtherChart,
 * none of the setters copies into inherited AnalysisChartBean slots, so code reading those slots
 * sees only what the base class or other code put there.
 */
package com.renlavel.intelligence.model.analysis;

public class LeagueSpfChart extends AnalysisChartBean{
//	/** SPF
//	 *    chart_type        分析类型
//	 *    data.season       主队联赛历年
//	 *    data.count        主队联赛总场次
//	 *    data.winPer       主队胜场率
//	 *    data.drawPer      主队平场率
//	 *    data.lossPer      主队负场率
//	 *    data.lSeason      客队联赛历年
//	 *    data.lCount       客队联赛总场次
//	 *    data.lWinPer      客队胜场率
//	 *    data.lDrawPer     客队平场率
//	 *    data.lLossPer     客队负场率
//	 */
	private String chartType;
	/**
	 * Fields come in home and away pairs, with the away copy carrying an "l" prefix. Accessor
	 * names keep that lowercase l, as in getlSeason, which matters to anything that matches by
	 * property name.
	 */
	private String season;
	private String count;
	private String winPer;
	private String drawPer;
	private String lossPer;
	private String lSeason;
	private String lCount;
	private String lWinPer;
	private String lDrawPer;
	private String lLossPer;
	
	public LeagueSpfChart(){
		
		// Kind "2" is written once, at construction; setChartType updates the separate chartType
		// field and leaves type unchanged.
		type = "2";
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
		this.season = season;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getWinPer() {
		return winPer;
	}
	public void setWinPer(String winPer) {
		this.winPer = winPer;
	}
	public String getDrawPer() {
		return drawPer;
	}
	public void setDrawPer(String drawPer) {
		this.drawPer = drawPer;
	}
	public String getLossPer() {
		return lossPer;
	}
	public void setLossPer(String lossPer) {
		this.lossPer = lossPer;
	}
	public String getlSeason() {
		return lSeason;
	}
	public void setlSeason(String lSeason) {
		this.lSeason = lSeason;
	}
	public String getlCount() {
		return lCount;
	}
	public void setlCount(String lCount) {
		this.lCount = lCount;
	}
	public String getlWinPer() {
		return lWinPer;
	}
	public void setlWinPer(String lWinPer) {
		this.lWinPer = lWinPer;
	}
	public String getlDrawPer() {
		return lDrawPer;
	}
	public void setlDrawPer(String lDrawPer) {
		this.lDrawPer = lDrawPer;
	}
	public String getlLossPer() {
		return lLossPer;
	}
	public void setlLossPer(String lLossPer) {
		this.lLossPer = lLossPer;
	}
}
