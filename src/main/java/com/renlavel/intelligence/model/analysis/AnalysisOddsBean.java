/*
 * Holds the three odds data sets of an analysis, each a nested bean, with plain getters and
 * setters; any set that is never assigned stays null.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

/**
 * 分析方案赔率数据
 */
public class AnalysisOddsBean extends BaseBean {

	/**
	 * 亚盘数据
	 */
	private YaPanData jsonHandicap;
	/**
	 * 欧赔数据
	 */
	private OuPeiData jsonOdds;
	/**
	 * 溢盈数据
	 */
	private ProfitLossBean jsonBetfair;

	/**
	 * Returns the stored reference, or null if it was never set.
	 */
	public YaPanData getJsonHandicap() {
		return jsonHandicap;
	}

	public void setJsonHandicap(YaPanData jsonHandicap) {
		this.jsonHandicap = jsonHandicap;
	}

	public OuPeiData getJsonOdds() {
		return jsonOdds;
	}

	public void setJsonOdds(OuPeiData jsonOdds) {
		this.jsonOdds = jsonOdds;
	}

	public ProfitLossBean getJsonBetfair() {
		return jsonBetfair;
	}

	public void setJsonBetfair(ProfitLossBean jsonBetfair) {
		this.jsonBetfair = jsonBetfair;
	}
}
