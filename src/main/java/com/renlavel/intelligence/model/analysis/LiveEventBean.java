/*
 * Describes a single in-match event row: when it happened, plus an event string and an info string
 * for each of the home and guest sides.
 */
package com.renlavel.intelligence.model.analysis;

import com.renlavel.intelligence.model.BaseBean;

public class LiveEventBean extends BaseBean{
	
	/**
	 * happenTime is kept as text, so sorting rows by it compares strings unless the value is
	 * parsed first.
	 */
	private String happenTime;
	private String homeEvent;
	private String homeInfo;
	private String guestInfo;
	private String guestEvent;
	
	public String getGuestInfo() {
		return guestInfo;
	}
	public void setGuestInfo(String guestInfo) {
		this.guestInfo = guestInfo;
	}
	public String getHomeEvent() {
		return homeEvent;
	}
	public void setHomeEvent(String homeEvent) {
		this.homeEvent = homeEvent;
	}
	public String getHomeInfo() {
		return homeInfo;
	}
	public void setHomeInfo(String homeInfo) {
		this.homeInfo = homeInfo;
	}
	public String getGuestEvent() {
		return guestEvent;
	}
	public void setGuestEvent(String guestEvent) {
		this.guestEvent = guestEvent;
	}
	public String getHappenTime() {
		return happenTime;
	}
	public void setHappenTime(String happenTime) {
		this.happenTime = happenTime;
	}
	
}
