/*
 * Holds three string settings carried as one BaseBean. Each stays null until it is set. The class
 * does not interpret the values, so callers must compare the raw strings themselves and allow for
 * null.
 */
package com.renlavel.intelligence.model;

public class SwitchBean extends BaseBean {
	private String ml_limitFreeSwitch;
	private String ml_android_chargeTips;
	private String ml_orderTips;

	public String getMl_limitFreeSwitch() {
		return ml_limitFreeSwitch;
	}

	public void setMl_limitFreeSwitch(String ml_limitFreeSwitch) {
		this.ml_limitFreeSwitch = ml_limitFreeSwitch;
	}

	public String getMl_android_chargeTips() {
		return ml_android_chargeTips;
	}

	public void setMl_android_chargeTips(String ml_android_chargeTips) {
		this.ml_android_chargeTips = ml_android_chargeTips;
	}

	public String getMl_orderTips() {
		return ml_orderTips;
	}

	public void setMl_orderTips(String ml_orderTips) {
		this.ml_orderTips = ml_orderTips;
	}

}
