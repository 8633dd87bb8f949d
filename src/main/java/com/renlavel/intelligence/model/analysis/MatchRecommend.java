/*
 * Holds one recommendation entry for a single outcome: a result, a predict value, odds, a match
 * result, a recommendation result and two isShot flags.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class MatchRecommend extends BaseBean{
	private String result;
	private String predict;
	private String odds;
	/**
	 * isShotYp and isShotDxq are strings rather than booleans, so callers compare text instead of
	 * testing a flag. Like every field here, they return null if never set.
	 */
	private String isShotYp;
	private String isShotDxq;
	private String matchResult;
	private String recommendResult;
	
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getPredict() {
		return predict;
	}
	public void setPredict(String predict) {
		this.predict = predict;
	}
	public String getOdds() {
		return odds;
	}
	public void setOdds(String odds) {
		this.odds = odds;
	}
	public String getIsShotYp() {
		return isShotYp;
	}
	public void setIsShotYp(String isShotYp) {
		this.isShotYp = isShotYp;
	}
	public String getIsShotDxq() {
		return isShotDxq;
	}
	public void setIsShotDxq(String isShotDxq) {
		this.isShotDxq = isShotDxq;
	}
	public String getMatchResult() {
		return matchResult;
	}
	public void setMatchResult(String matchResult) {
		this.matchResult = matchResult;
	}
	public String getRecommendResult() {
		return recommendResult;
	}
	public void setRecommendResult(String recommendResult) {
		this.recommendResult = recommendResult;
	}
}
