/*
 * Holds squad comparison figures for the two sides of a match: total value, average height and
 * average age, each as an unparsed string for host and away.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class LineUpInfo extends BaseBean {
	
//	/**
//	 * 球队阵容
//	 *    hostTotalValue    主队阵容总身价
//	 *    awayTotalValue    客队阵容总身价
//	 *    hostAverageHeight 主队平均身高
//	 *    awayAverageHeight 客队平均身高
//	 *    hostAverageAge    主队平均年龄
//	 *    awayAverageAge    客队平均年龄
//	 */
	private String hostTotalValue;
	/**
	 * No unit, number format or range is enforced: each setter stores exactly what it receives,
	 * null included, and each getter returns it unchanged. Any arithmetic or comparison must parse
	 * these values first.
	 */
	private String awayTotalValue;
	private String hostAverageHeight;
	private String awayAverageHeight;
	private String hostAverageAge;
	private String awayAverageAge;
	
	public String getHostTotalValue() {
		return hostTotalValue;
	}
	public void setHostTotalValue(String hostTotalValue) {
		this.hostTotalValue = hostTotalValue;
	}
	public String getAwayTotalValue() {
		return awayTotalValue;
	}
	public void setAwayTotalValue(String awayTotalValue) {
		this.awayTotalValue = awayTotalValue;
	}
	public String getHostAverageHeight() {
		return hostAverageHeight;
	}
	public void setHostAverageHeight(String hostAverageHeight) {
		this.hostAverageHeight = hostAverageHeight;
	}
	public String getAwayAverageHeight() {
		return awayAverageHeight;
	}
	public void setAwayAverageHeight(String awayAverageHeight) {
		this.awayAverageHeight = awayAverageHeight;
	}
	public String getHostAverageAge() {
		return hostAverageAge;
	}
	public void setHostAverageAge(String hostAverageAge) {
		this.hostAverageAge = hostAverageAge;
	}
	public String getAwayAverageAge() {
		return awayAverageAge;
	}
	public void setAwayAverageAge(String awayAverageAge) {
		this.awayAverageAge = awayAverageAge;
	}
}
