/*
 * Holds one string and nothing else, which stays null until setType is called.
 */
package com.renlavel.intelligence.pay.model;

/**
 * What a payment SDK reported back, handed to PayStatusListener. type names the pay channel
 * (for example "alipayPlus").
 */
public class PayStatusInfo {
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
