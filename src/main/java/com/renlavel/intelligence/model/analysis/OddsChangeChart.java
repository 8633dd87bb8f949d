/*
 * Records outcome counts split by whether odds rose or fell, plus a judgement text, for a chart of
 * kind "3" titled "赔率变化".
 */
package com.renlavel.intelligence.model.analysis;

public class OddsChangeChart extends AnalysisChartBean {
//	chart_type		分析类型
//	data.win_rise	赔率上升时的胜场次数
//	data.draw_rise	赔率上升时的平场次数
//	data.loss_rise	赔率上升时的负场次数
//	data.win_fall	赔率下降时的胜场次数
//	data.loss_fall	赔率下降时的负场次数
//	data.draw_fall	赔率下降时的平场次数
//	data.desc		赔率变化趋势论断
	
	private String chartType;
	/**
	 * Six counts cover win, draw and loss under each direction, all as raw strings, and no sum or
	 * ratio is derived here. A renderer that wants shares must parse and add them: winRise "3",
	 * drawRise "1" and lossRise "1" give a rising total of 5 and a win share of 3/5.
	 */
	private String winRise;
	private String drawRise;
	private String lossRise;
	private String winFall;
	private String lossFall;
	private String drawFall;
	private String judgement;
	
	public OddsChangeChart(){
		
		type = "3";
		chartTitle = "赔率变化";
	}

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public String getWinRise() {
		return winRise;
	}

	public void setWinRise(String winRise) {
		this.winRise = winRise;
	}

	public String getDrawRise() {
		return drawRise;
	}

	public void setDrawRise(String drawRise) {
		this.drawRise = drawRise;
	}

	public String getLossRise() {
		return lossRise;
	}

	public void setLossRise(String lossRise) {
		this.lossRise = lossRise;
	}

	public String getWinFall() {
		return winFall;
	}

	public void setWinFall(String winFall) {
		this.winFall = winFall;
	}

	public String getLossFall() {
		return lossFall;
	}

	public void setLossFall(String lossFall) {
		this.lossFall = lossFall;
	}

	public String getDrawFall() {
		return drawFall;
	}

	public void setDrawFall(String drawFall) {
		this.drawFall = drawFall;
	}

	public String getJudgement() {
		return judgement;
	}

	public void setJudgement(String judgement) {
		this.judgement = judgement;
	}
}
