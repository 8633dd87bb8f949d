/*
 * Holds per-position averages for both teams: a value and an age for forwards, midfielders,
 * defenders and goalkeepers, for host and away, sixteen string fields in all. Each getter and
 * setter passes its string through unchanged, so numbers stay text and a missing value is null;
 * callers must convert and compare. Names follow host or away, then Ave, the position and Value or
 * Age, and code should select fields by that name pattern because declaration order varies between
 * blocks.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class PlayerAveInfo extends BaseBean {
	/**
	 * hostAve* 主队 awayAve 客队
	 */
	private String hostAveForwardValue;
	/**
	 * In the forward block the host age follows the host value while the away age comes before the
	 * away value, unlike the other three blocks; this matters only to something that depends on
	 * declaration order.
	 */
	private String hostAveForwardAge;
	private String awayAveForwardAge;
	private String awayAveForwardValue;

	/**
	 * MidF names the midfield block; from here on each block runs host value, host age, away
	 * value, away age, and the same pattern repeats for BackGuard and GoalKeeper.
	 */
	private String hostAveMidFValue;
	private String hostAveMidFAge;
	private String awayAveMidFValue;
	private String awayAveMidFAge;
	
	private String hostAveBackGuardValue;
	private String hostAveBackGuardAge;
	private String awayAveBackGuardValue;
	private String awayAveBackGuardAge;
	
	private String hostAveGoalKeeperValue;
	private String hostAveGoalKeeperAge;
	private String awayAveGoalKeeperValue;
	private String awayAveGoalKeeperAge;
	
	/**
	 * Like every accessor in this class, this one does no conversion, so an empty or non-numeric
	 * value reaches the caller as is and parsing errors surface there.
	 */
	public String getHostAveForwardValue() {
		return hostAveForwardValue;
	}
	public void setHostAveForwardValue(String hostAveForwardValue) {
		this.hostAveForwardValue = hostAveForwardValue;
	}
	public String getHostAveForwardAge() {
		return hostAveForwardAge;
	}
	public void setHostAveForwardAge(String hostAveForwardAge) {
		this.hostAveForwardAge = hostAveForwardAge;
	}
	public String getAwayAveForwardAge() {
		return awayAveForwardAge;
	}
	public void setAwayAveForwardAge(String awayAveForwardAge) {
		this.awayAveForwardAge = awayAveForwardAge;
	}
	public String getAwayAveForwardValue() {
		return awayAveForwardValue;
	}
	public void setAwayAveForwardValue(String awayAveForwardValue) {
		this.awayAveForwardValue = awayAveForwardValue;
	}
	public String getHostAveMidFValue() {
		return hostAveMidFValue;
	}
	public void setHostAveMidFValue(String hostAveMidFValue) {
		this.hostAveMidFValue = hostAveMidFValue;
	}
	public String getHostAveMidFAge() {
		return hostAveMidFAge;
	}
	public void setHostAveMidFAge(String hostAveMidFAge) {
		this.hostAveMidFAge = hostAveMidFAge;
	}
	public String getAwayAveMidFValue() {
		return awayAveMidFValue;
	}
	public void setAwayAveMidFValue(String awayAveMidFValue) {
		this.awayAveMidFValue = awayAveMidFValue;
	}
	public String getAwayAveMidFAge() {
		return awayAveMidFAge;
	}
	public void setAwayAveMidFAge(String awayAveMidFAge) {
		this.awayAveMidFAge = awayAveMidFAge;
	}
	public String getHostAveBackGuardValue() {
		return hostAveBackGuardValue;
	}
	public void setHostAveBackGuardValue(String hostAveBackGuardValue) {
		this.hostAveBackGuardValue = hostAveBackGuardValue;
	}
	public String getHostAveBackGuardAge() {
		return hostAveBackGuardAge;
	}
	public void setHostAveBackGuardAge(String hostAveBackGuardAge) {
		this.hostAveBackGuardAge = hostAveBackGuardAge;
	}
	public String getAwayAveBackGuardValue() {
		return awayAveBackGuardValue;
	}
	public void setAwayAveBackGuardValue(String awayAveBackGuardValue) {
		this.awayAveBackGuardValue = awayAveBackGuardValue;
	}
	public String getAwayAveBackGuardAge() {
		return awayAveBackGuardAge;
	}
	public void setAwayAveBackGuardAge(String awayAveBackGuardAge) {
		this.awayAveBackGuardAge = awayAveBackGuardAge;
	}
	public String getHostAveGoalKeeperValue() {
		return hostAveGoalKeeperValue;
	}
	public void setHostAveGoalKeeperValue(String hostAveGoalKeeperValue) {
		this.hostAveGoalKeeperValue = hostAveGoalKeeperValue;
	}
	public String getHostAveGoalKeeperAge() {
		return hostAveGoalKeeperAge;
	}
	public void setHostAveGoalKeeperAge(String hostAveGoalKeeperAge) {
		this.hostAveGoalKeeperAge = hostAveGoalKeeperAge;
	}
	public String getAwayAveGoalKeeperValue() {
		return awayAveGoalKeeperValue;
	}
	public void setAwayAveGoalKeeperValue(String awayAveGoalKeeperValue) {
		this.awayAveGoalKeeperValue = awayAveGoalKeeperValue;
	}
	public String getAwayAveGoalKeeperAge() {
		return awayAveGoalKeeperAge;
	}
	public void setAwayAveGoalKeeperAge(String awayAveGoalKeeperAge) {
		this.awayAveGoalKeeperAge = awayAveGoalKeeperAge;
	}

}
