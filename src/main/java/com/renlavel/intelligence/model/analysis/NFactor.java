/*
 * Holds one named factor row with a letBall value and win, draw, loss and prefer figures,
 * substituting "--" for missing figures when they are set.
 */
package com.renlavel.intelligence.model.analysis;

import android.text.TextUtils;

import com.renlavel.intelligence.model.BaseBean;

public class NFactor extends BaseBean {
	private String name;
	private String letBall;
	private String winPer;
	private String drawPer;
	private String prefer;
	private String lossPer;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLetBall() {
		return letBall;
	}
	public void setLetBall(String letBall) {
		this.letBall = letBall;
	}
	public String getWinPer() {
		return winPer;
	}
	public void setWinPer(String winPer) {
		// TextUtils.isEmpty is true for null or a zero-length string, so setWinPer(null) and
		// setWinPer("") both store "--", while " " is kept as is. The three setters below apply
		// the same rule; name and letBall get no such default.
		this.winPer = TextUtils.isEmpty(winPer)?"--" : winPer;
	}
	public String getDrawPer() {
		return drawPer;
	}
	public void setDrawPer(String drawPer) {
		this.drawPer = TextUtils.isEmpty(drawPer)?"--" : drawPer;
	}
	public String getPrefer() {
		return prefer;
	}
	public void setPrefer(String prefer) {
		this.prefer = TextUtils.isEmpty(prefer)?"--" : prefer;
	}
	public String getLossPer() {
		return lossPer;
	}
	public void setLossPer(String lossPer) {
		this.lossPer = TextUtils.isEmpty(lossPer)?"--" : lossPer;
	}
}
