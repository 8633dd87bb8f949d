/*
 * Groups a list of MatchLiveData entries with one HomeMatchRecommendBean so both travel as one
 * BaseBean. Each field stays null until it is set, and the setter keeps the caller's list
 * reference as given.
 */
package com.renlavel.intelligence.model;

import java.util.List;

public class HomeHotMatchBean extends BaseBean {
	private List<MatchLiveData> matchList;
	private HomeMatchRecommendBean recommend;
	
	
	public List<MatchLiveData> getMatchList() {
		return matchList;
	}
	public void setMatchList(List<MatchLiveData> matchList) {
		this.matchList = matchList;
	}
	public HomeMatchRecommendBean getRecommend() {
		return recommend;
	}
	public void setRecommend(HomeMatchRecommendBean recommend) {
		this.recommend = recommend;
	}
	
	
}
