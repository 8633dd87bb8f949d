/*
 * Holds one company's odds row as plain strings: opening and current values for three outcomes,
 * Updown markers for the current values, yield, prob_ and kelly_ values, a goal line with up and
 * down odds, and the sp/xp/pk group, plus list state in marked, selected and isCheck. Every
 * accessor stores or returns its value unchanged, with no parsing or checks, so null and empty
 * strings pass straight through to callers. The bean is also Parcelable: writeToParcel and CREATOR
 * move six strings in one fixed order. A bean rebuilt from a parcel therefore has every other
 * field declared here null and isCheck false.
 */
package com.renlavel.intelligence.model.analysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.intelligence.model.BaseBean;

public class OddsKellyBean extends BaseBean {
	
	/**
	 * cid, companyName, type, bsort, marked and selected are package-private, so other classes in
	 * this package can read and write them without the setters; these same six are the fields that
	 * cross a parcel.
	 */
	String cid;
	String companyName;
	/**
	 * Each first-prefixed field pairs with an unprefixed field of the same role (firstHomeWin with
	 * homeWin, firstGoalName with goalName, firstsp with sp, and so on); when adding a column, add
	 * both halves so the opening and current sets stay parallel.
	 */
	private String firstHomeWin;
	private String firstStandoff;
	private String firstGuestWin;
	private String homeWin;
	private String standoff;
	private String guestWin;
	/**
	 * Updown fields exist only for current values: homeWin, standoff, guestWin, upOdds, downOdds,
	 * sp and xp; no first field and neither pk nor goalName has one.
	 */
	private String homeWinUpdown;
	private String standoffUpdown;
	private String guestWinUpdown;
	/**
	 * yield and the prob_ and kelly_ strings are never computed here from the odds fields, so they
	 * agree with those odds only if whoever fills the bean sets them together.
	 */
	private String yield;
	private String prob_s;
	private String prob_p;
	private String prob_f;
	private String kelly_s;
	private String kelly_p;
	private String kelly_f;
	private String prob_sp;
	private String prob_xp;
	private String kelly_sp;
	private String kelly_xp;
	String type;
	private String firstUpOdds;
	private String firstGoalName;
	private String firstDownOdds;
	private String upOdds;
	private String goalName;
	private String downOdds;
	private String upOddsUpdown;
	private String downOddsUpdown;
	private String firstsp;
	private String firstxp;
	private String firstpk;
	
	private String sp;
	private String xp;
	private String pk;
	private String spUpdown;
	private String xpUpdown;
	
	String bsort;
	
	String marked;
	String selected;
	/**
	 * Being a primitive with no initializer, isCheck starts false, and because it is not written
	 * to the parcel, a bean recreated through CREATOR comes back unchecked.
	 */
	private boolean isCheck;
	
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public String getBsort() {
		return bsort;
	}
	public void setBsort(String bsort) {
		this.bsort = bsort;
	}
	public String getMarked() {
		return marked;
	}
	public void setMarked(String marked) {
		this.marked = marked;
	}
	public String getSelected() {
		return selected;
	}
	public void setSelected(String selected) {
		this.selected = selected;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getFirstHomeWin() {
		return firstHomeWin;
	}
	public void setFirstHomeWin(String firstHomeWin) {
		this.firstHomeWin = firstHomeWin;
	}
	public String getFirstStandoff() {
		return firstStandoff;
	}
	public void setFirstStandoff(String firstStandoff) {
		this.firstStandoff = firstStandoff;
	}
	public String getFirstGuestWin() {
		return firstGuestWin;
	}
	public void setFirstGuestWin(String firstGuestWin) {
		this.firstGuestWin = firstGuestWin;
	}
	public String getHomeWin() {
		return homeWin;
	}
	public void setHomeWin(String homeWin) {
		this.homeWin = homeWin;
	}
	public String getStandoff() {
		return standoff;
	}
	public void setStandoff(String standoff) {
		this.standoff = standoff;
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
	public String getProb_s() {
		return prob_s;
	}
	public void setProb_s(String prob_s) {
		this.prob_s = prob_s;
	}
	public String getProb_p() {
		return prob_p;
	}
	public void setProb_p(String prob_p) {
		this.prob_p = prob_p;
	}
	public String getProb_f() {
		return prob_f;
	}
	public void setProb_f(String prob_f) {
		this.prob_f = prob_f;
	}
	public String getYield() {
		return yield;
	}
	public void setYield(String yield) {
		this.yield = yield;
	}
	public String getKelly_s() {
		return kelly_s;
	}
	public void setKelly_s(String kelly_s) {
		this.kelly_s = kelly_s;
	}
	public String getKelly_p() {
		return kelly_p;
	}
	public void setKelly_p(String kelly_p) {
		this.kelly_p = kelly_p;
	}
	public String getKelly_f() {
		return kelly_f;
	}
	public void setKelly_f(String kelly_f) {
		this.kelly_f = kelly_f;
	}
	public String getProb_sp() {
		return prob_sp;
	}
	public void setProb_sp(String prob_sp) {
		this.prob_sp = prob_sp;
	}
	public String getProb_xp() {
		return prob_xp;
	}
	public void setProb_xp(String prob_xp) {
		this.prob_xp = prob_xp;
	}
	public String getKelly_sp() {
		return kelly_sp;
	}
	public void setKelly_sp(String kelly_sp) {
		this.kelly_sp = kelly_sp;
	}
	public String getKelly_xp() {
		return kelly_xp;
	}
	public void setKelly_xp(String kelly_xp) {
		this.kelly_xp = kelly_xp;
	}
	public String getFirstUpOdds() {
		return firstUpOdds;
	}
	public void setFirstUpOdds(String firstUpOdds) {
		this.firstUpOdds = firstUpOdds;
	}
	public String getFirstGoalName() {
		return firstGoalName;
	}
	public void setFirstGoalName(String firstGoalName) {
		this.firstGoalName = firstGoalName;
	}
	public String getFirstDownOdds() {
		return firstDownOdds;
	}
	public void setFirstDownOdds(String firstDownOdds) {
		this.firstDownOdds = firstDownOdds;
	}
	public String getUpOdds() {
		return upOdds;
	}
	public void setUpOdds(String upOdds) {
		this.upOdds = upOdds;
	}
	public String getGoalName() {
		return goalName;
	}
	public void setGoalName(String goalName) {
		this.goalName = goalName;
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
	public String getDownOddsUpdown() {
		return downOddsUpdown;
	}
	public void setDownOddsUpdown(String downOddsUpdown) {
		this.downOddsUpdown = downOddsUpdown;
	}
	
	public String getFirstsp() {
		return firstsp;
	}
	public void setFirstsp(String firstsp) {
		this.firstsp = firstsp;
	}
	public String getFirstxp() {
		return firstxp;
	}
	public void setFirstxp(String firstxp) {
		this.firstxp = firstxp;
	}
	public String getFirstpk() {
		return firstpk;
	}
	public void setFirstpk(String firstpk) {
		this.firstpk = firstpk;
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
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cid);
		dest.writeString(companyName);
		dest.writeString(type);
		dest.writeString(bsort);
		dest.writeString(selected);
		dest.writeString(marked);
	}
	
	// reads the fields in the order writeToParcel writes them
	public static final Parcelable.Creator<OddsKellyBean> CREATOR = new Parcelable.Creator<OddsKellyBean>() {
		@Override
		public OddsKellyBean createFromParcel(Parcel source) {
			// Built with the no-arg constructor, so every field not read below keeps its default
			// of null or false.
			OddsKellyBean bean = new OddsKellyBean();
			bean.cid = source.readString();
			bean.companyName = source.readString();
			bean.type = source.readString();
			bean.bsort = source.readString();
			bean.selected = source.readString();
			bean.marked = source.readString();
			return bean;
		}

		@Override
		public OddsKellyBean[] newArray(int size) {
			return new OddsKellyBean[size];
		}
	};
}
