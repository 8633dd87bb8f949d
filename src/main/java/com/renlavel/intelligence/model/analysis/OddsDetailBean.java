/*
 * Holds one snapshot of odds data: an update time, a dt value, three outcome prices, up and down
 * prices with a goalName, and sp, xp and pk values. Several prices have a matching Updown
 * companion field. Every value is an unparsed string that is stored and returned exactly as given.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class OddsDetailBean extends BaseBean{
	
	private String updateTime;
	/**
	 * dt, sp, xp and pk are kept exactly as received; this class never checks or converts their
	 * format.
	 */
	private String dt  ;
	private String homeWin   ;
	private String standOff   ;
	private String guestWin   ;
	/**
	 * The companion pairs are homeWin/homeWinUpdown, standOff/standoffUpdown,
	 * guestWin/guestWinUpdown, upOdds/upOddsUpdown, downOdds/downOddsUpdown, sp/spUpdown and
	 * xp/xpUpdown. goalName, pk, dt and updateTime have no companion.
	 */
	private String homeWinUpdown  ;
	private String standoffUpdown  ;
	private String guestWinUpdown  ;
	private String upOdds   ;
	private String downOdds   ;
	private String upOddsUpdown  ;
	private String goalName  ;
	private String downOddsUpdown  ;
	private String sp ;
	private String xp ;
	private String pk ;
	private String spUpdown ;
	private String xpUpdown ;
	
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getDt() {
		return dt;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	public String getHomeWin() {
		return homeWin;
	}
	public void setHomeWin(String homeWin) {
		this.homeWin = homeWin;
	}
	public String getStandOff() {
		return standOff;
	}
	public void setStandOff(String standOff) {
		this.standOff = standOff;
	}
	public String getGuestWin() {
		return guestWin;
	}
	public void setGuestWin(String guestWin) {
		this.guestWin = guestWin;
	}
	public String getHomeWinUpdown() {
		return homeWinUpdown;
	}
	public void setHomeWinUpdown(String homeWinUpdown) {
		this.homeWinUpdown = homeWinUpdown;
	}
	/**
	 * This accessor pair spells standoffUpdown with a lowercase o, while the price uses
	 * getStandOff. Any mapping by property name therefore sees standOff and standoffUpdown as
	 * different spellings.
	 */
	public String getStandoffUpdown() {
		return standoffUpdown;
	}
	public void setStandoffUpdown(String standoffUpdown) {
		this.standoffUpdown = standoffUpdown;
	}
	public String getGuestWinUpdown() {
		return guestWinUpdown;
	}
	public void setGuestWinUpdown(String guestWinUpdown) {
		this.guestWinUpdown = guestWinUpdown;
	}
	public String getUpOdds() {
		return upOdds;
	}
	public void setUpOdds(String upOdds) {
		this.upOdds = upOdds;
	}
	public String getDownOdds() {
		return downOdds;
	}
	public void setDownOdds(String downOdds) {
		this.downOdds = downOdds;
	}
	public String getUpOddsUpdown() {
		return upOddsUpdown;
	}
	public void setUpOddsUpdown(String upOddsUpdown) {
		this.upOddsUpdown = upOddsUpdown;
	}
	public String getGoalName() {
		return goalName;
	}
	public void setGoalName(String goalName) {
		this.goalName = goalName;
	}
	public String getDownOddsUpdown() {
		return downOddsUpdown;
	}
	public void setDownOddsUpdown(String downOddsUpdown) {
		this.downOddsUpdown = downOddsUpdown;
	}
	public String getSp() {
		return sp;
	}
	public void setSp(String sp) {
		this.sp = sp;
	}
	public String getXp() {
		return xp;
	}
	public void setXp(String xp) {
		this.xp = xp;
	}
	public String getPk() {
		return pk;
	}
	public void setPk(String pk) {
		this.pk = pk;
	}
	public String getSpUpdown() {
		return spUpdown;
	}
	public void setSpUpdown(String spUpdown) {
		this.spUpdown = spUpdown;
	}
	public String getXpUpdown() {
		return xpUpdown;
	}
	public void setXpUpdown(String xpUpdown) {
		this.xpUpdown = xpUpdown;
	}
	
}
