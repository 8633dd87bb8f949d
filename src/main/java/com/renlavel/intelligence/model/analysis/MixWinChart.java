/*
 * Carries maximum and current match counts for the home and away sides, for a chart built with
 * kind "4" and title "极限".
 */
package com.renlavel.intelligence.model.analysis;

public class MixWinChart extends AnalysisChartBean {
//	/**
//	 * 	chart_type        分析类型
//		data.home_max     主队最大场次数
//		data.home_now     主队已进行场次数
//		data.away_max     客队最大场次数
//		data.away_now     客队已进行场次数
//	 */
	private String homeMax;
	/**
	 * Counts are stored as strings with no check that a "now" value stays at or below its "max".
	 * For example, homeNow "12" with homeMax "10" is kept exactly as given.
	 */
	private String homeNow;
	private String awayMax;
	private String awayNow;
	
	public MixWinChart (){
		type = "4";
		chartTitle = "极限";
	}

	public String getHomeMax() {
		return homeMax;
	}

	public void setHomeMax(String homeMax) {
		this.homeMax = homeMax;
	}

	public String getHomeNow() {
		return homeNow;
	}

	public void setHomeNow(String homeNow) {
		this.homeNow = homeNow;
	}

	public String getAwayMax() {
		return awayMax;
	}

	public void setAwayMax(String awayMax) {
		this.awayMax = awayMax;
	}

	public String getAwayNow() {
		return awayNow;
	}

	public void setAwayNow(String awayNow) {
		this.awayNow = awayNow;
	}
}
