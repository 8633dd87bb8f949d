/*
 * Carries detail for the odds screens: opening and current heat values, per-platform
 * OddsDetailBean lists for three markets, same-odds summaries for opening and current, and a list
 * of same-odds changes. No field is derived from another, and lists are stored by reference with
 * no copying, so each is null until set.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public class OuYaDetailBean extends BaseBean{
	
	/**
	 * firstOddsHeat is the opening counterpart of nowOddsHeat; both use ColdHotExponent, so the
	 * two can be compared field by field.
	 */
	private ColdHotExponent firstOddsHeat;
	private ColdHotExponent nowOddsHeat;
	private List<OddsDetailBean> oddsDetails; //交易平台
	private SameOddsBean firstSameOdds; //欧指初-同指 
	
	/*
	 * 亚指信息
	 */
	private List<OddsDetailBean> handicapDetails; //交易平台-主客队让率盘初
	private List<OddsDetailBean> sizeHandicapDetails; //交易平台-主客队大小球盘口初
	
	/*
	 * 亚指-同指(当前)
	 */
	private SameOddsBean sameOdds;
	/**
	 * Holds the SameOddsChangeBean entries; null until setChanges is called, which a caller must
	 * tell apart from an empty list.
	 */
	private List<SameOddsChangeBean> changes;
	public ColdHotExponent getFirstOddsHeat() {
		return firstOddsHeat;
	}
	public void setFirstOddsHeat(ColdHotExponent firstOddsHeat) {
		this.firstOddsHeat = firstOddsHeat;
	}
	public ColdHotExponent getNowOddsHeat() {
		return nowOddsHeat;
	}
	public void setNowOddsHeat(ColdHotExponent nowOddsHeat) {
		this.nowOddsHeat = nowOddsHeat;
	}
	public List<OddsDetailBean> getOddsDetails() {
		return oddsDetails;
	}
	public void setOddsDetails(List<OddsDetailBean> oddsDetails) {
		this.oddsDetails = oddsDetails;
	}
	public SameOddsBean getFirstSameOdds() {
		return firstSameOdds;
	}
	public void setFirstSameOdds(SameOddsBean firstSameOdds) {
		this.firstSameOdds = firstSameOdds;
	}
	public List<OddsDetailBean> getHandicapDetails() {
		return handicapDetails;
	}
	public void setHandicapDetails(List<OddsDetailBean> handicapDetails) {
		this.handicapDetails = handicapDetails;
	}
	public List<OddsDetailBean> getSizeHandicapDetails() {
		return sizeHandicapDetails;
	}
	public void setSizeHandicapDetails(List<OddsDetailBean> sizeHandicapDetails) {
		this.sizeHandicapDetails = sizeHandicapDetails;
	}
	public SameOddsBean getSameOdds() {
		return sameOdds;
	}
	public void setSameOdds(SameOddsBean sameOdds) {
		this.sameOdds = sameOdds;
	}
	public List<SameOddsChangeBean> getChanges() {
		return changes;
	}
	public void setChanges(List<SameOddsChangeBean> changes) {
		this.changes = changes;
	}

}
