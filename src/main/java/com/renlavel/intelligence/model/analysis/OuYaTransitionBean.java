/*
 * Holds odds-movement data for one company: a positional name and id list, the opening fixed line,
 * three current jc prices, a flat list of changes and a nested per-group list of changes. Values
 * are stored as given; none is checked or derived from another.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

import java.util.List;

public class OuYaTransitionBean extends BaseBean {
	
	/*
	 * 初盘
	 */
	private List<String> bnamAndId; //公司名字、标识、公司id
	private String fixedodds;//初固定亚指盘口
	/**
	 * jcWinNow, jcDrawNow and jcLossNow are strings, so any arithmetic on them needs parsing by
	 * the caller, which fails on null or non-numeric text.
	 */
	private String jcWinNow;
	private String jcDrawNow;
	private String jcLossNow;
	
	/*
	 * 变盘总数据
	 */
	private List<ChangeHCBean> changeHc;
	
	/*
	 * 即时
	 */
	private List<List<ChangeHCBean>> perChangeHC;

	public List<String> getBnamAndId() {
		return bnamAndId;
	}

	public void setBnamAndId(List<String> bnamAndId) {
		this.bnamAndId = bnamAndId;
	}

	public String getFixedodds() {
		return fixedodds;
	}

	public void setFixedodds(String fixedodds) {
		this.fixedodds = fixedodds;
	}

	public String getJcWinNow() {
		return jcWinNow;
	}

	public void setJcWinNow(String jcWinNow) {
		this.jcWinNow = jcWinNow;
	}

	public String getJcDrawNow() {
		return jcDrawNow;
	}

	public void setJcDrawNow(String jcDrawNow) {
		this.jcDrawNow = jcDrawNow;
	}

	public List<ChangeHCBean> getChangeHc() {
		return changeHc;
	}

	public void setChangeHc(List<ChangeHCBean> changeHc) {
		this.changeHc = changeHc;
	}

	public String getJcLossNow() {
		return jcLossNow;
	}

	public void setJcLossNow(String jcLossNow) {
		this.jcLossNow = jcLossNow;
	}

	public List<List<ChangeHCBean>> getPerChangeHC() {
		return perChangeHC;
	}

	public void setPerChangeHC(List<List<ChangeHCBean>> perChangeHC) {
		this.perChangeHC = perChangeHC;
	}

}
