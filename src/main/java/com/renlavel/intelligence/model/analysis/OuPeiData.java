/*
 * Groups the data behind one odds chart view: an oddsType label, a probability chart, an
 * odds-change chart, a volume line, a list of OddsKellyBean rows and an isPlayTxt display flag. It
 * is a plain holder: every getter returns the stored reference, which is null until its setter
 * runs.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public class OuPeiData  extends BaseBean{

	private boolean isPlayTxt; // 标识玩法对应的图标展示（点击游戏之后展示文字信息）
	
	private BrokenLineBean oddVolume;
	
	public boolean isPlayTxt() {
		return isPlayTxt;
	}

	public void setPlayTxt(boolean isPlayTxt) {
		this.isPlayTxt = isPlayTxt;
	}

	public BrokenLineBean getOddVolume() {
		return oddVolume;
	}

	public void setOddVolume(BrokenLineBean oddVolume) {
		this.oddVolume = oddVolume;
	}

	/**
	 * 欧指、亚指、大小
	 */
	private String oddsType;
	
	private ProbabilityChart probability;
	
	public String getOddsType() {
		return oddsType;
	}

	public void setOddsType(String oddsType) {
		this.oddsType = oddsType;
	}

	public ProbabilityChart getProbability() {
		return probability;
	}

	public void setProbability(ProbabilityChart probability) {
		this.probability = probability;
	}

	private OddsChangeChart oddsChange;

	/**
	 * setOddsKellys stores the caller's list itself, not a copy, so later changes to that list are
	 * seen through getOddsKellys.
	 */
	private List<OddsKellyBean> oddsKellys;
	
	public OddsChangeChart getOddsChange() {
		return oddsChange;
	}

	public void setOddsChange(OddsChangeChart oddsChange) {
		this.oddsChange = oddsChange;
	}

	public List<OddsKellyBean> getOddsKellys() {
		return oddsKellys;
	}

	public void setOddsKellys(List<OddsKellyBean> oddsKellys) {
		this.oddsKellys = oddsKellys;
	}

}
