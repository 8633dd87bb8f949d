/*
 * Holds three ranking lists, trans, profit and deficit, each with an index string and a depict
 * string, forming three parallel triples. Only the shared name prefix ties a list to its index and
 * depict, so setting one leaves the others unchanged. Lists are stored by reference without
 * copying.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

/**
 * @Description 球队即时盈利榜最高 最低对象
 *
 */
public class ProfitLossRankBean extends BaseBean{
	
	/**
	 * A null list means the setter was never called, which differs from an empty list and must be
	 * checked before iterating.
	 */
	private List<RankingBean> transRanking;
	private List<RankingBean> profitRanking;
	private List<RankingBean> deficitRanking;
	
	/**
	 * Each index string pairs with the list of the same prefix; it is kept as text and never
	 * checked against that list's size or contents.
	 */
	private String transIndex;
	private String profitIndex;
	private String deficitIndex;
	
	/**
	 * Each depict string is the text companion of the list and index of the same prefix.
	 */
	private String transDepict;
	private String profitDepict;
	private String deficitDepict;
	
	public String getTransIndex() {
		return transIndex;
	}
	public void setTransIndex(String transIndex) {
		this.transIndex = transIndex;
	}
	
	public String getProfitIndex() {
		return profitIndex;
	}
	public void setProfitIndex(String profitIndex) {
		this.profitIndex = profitIndex;
	}
	public String getDeficitIndex() {
		return deficitIndex;
	}
	public void setDeficitIndex(String deficitIndex) {
		this.deficitIndex = deficitIndex;
	}
	public String getTransDepict() {
		return transDepict;
	}
	public void setTransDepict(String transDepict) {
		this.transDepict = transDepict;
	}
	public String getProfitDepict() {
		return profitDepict;
	}
	public void setProfitDepict(String profitDepict) {
		this.profitDepict = profitDepict;
	}
	public String getDeficitDepict() {
		return deficitDepict;
	}
	public void setDeficitDepict(String deficitDepict) {
		this.deficitDepict = deficitDepict;
	}
	public List<RankingBean> getTransRanking() {
		return transRanking;
	}
	public void setTransRanking(List<RankingBean> transRanking) {
		this.transRanking = transRanking;
	}
	public List<RankingBean> getProfitRanking() {
		return profitRanking;
	}
	public void setProfitRanking(List<RankingBean> profitRanking) {
		this.profitRanking = profitRanking;
	}
	public List<RankingBean> getDeficitRanking() {
		return deficitRanking;
	}
	public void setDeficitRanking(List<RankingBean> deficitRanking) {
		this.deficitRanking = deficitRanking;
	}

}
