/*
 * Groups six MatchRecommend entries, one per outcome in the field comment, together with an isShot
 * flag and the count held in letNum.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class MatchRecommendSpf extends BaseBean {
	
	// 胜、平、负及让球胜、让球平、让球负
	private MatchRecommend equal;
	/**
	 * Each slot is set independently and may be null. A chained read such as getRqwin().getOdds()
	 * throws NullPointerException unless that slot was set first.
	 */
	private MatchRecommend rqwin;
	private MatchRecommend lose;
	private MatchRecommend rqlose;
	private MatchRecommend rqequal;
	private MatchRecommend win;
	private String isShot;
	
	//让球数
	private String letNum;

	public MatchRecommend getEqual() {
		return equal;
	}

	public void setEqual(MatchRecommend equal) {
		this.equal = equal;
	}

	public MatchRecommend getRqwin() {
		return rqwin;
	}

	public void setRqwin(MatchRecommend rqwin) {
		this.rqwin = rqwin;
	}

	public MatchRecommend getLose() {
		return lose;
	}

	public void setLose(MatchRecommend lose) {
		this.lose = lose;
	}

	public MatchRecommend getRqlose() {
		return rqlose;
	}

	public void setRqlose(MatchRecommend rqlose) {
		this.rqlose = rqlose;
	}

	public MatchRecommend getRqequal() {
		return rqequal;
	}

	public void setRqequal(MatchRecommend rqequal) {
		this.rqequal = rqequal;
	}

	public MatchRecommend getWin() {
		return win;
	}

	public void setWin(MatchRecommend win) {
		this.win = win;
	}

	public String getIsShot() {
		return isShot;
	}

	public void setIsShot(String isShot) {
		this.isShot = isShot;
	}

	public String getLetNum() {
		return letNum;
	}

	public void setLetNum(String letNum) {
		this.letNum = letNum;
	}
}
