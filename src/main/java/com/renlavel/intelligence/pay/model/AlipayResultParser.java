/*
 * Pulls one value out of a result map when it is constructed and keeps nothing else from the map.
 */
package com.renlavel.intelligence.pay.model;

import java.util.Map;

/**
 * Reads the map the Alipay SDK returns. Only "resultStatus" is used: "9000" means success.
 */
public class AlipayResultParser {
	/**
	 * Set once in the constructor and never changed afterwards, since the class has no setter.
	 */
	private String resultStatus;

	/**
	 * A null map, or one without "resultStatus", leaves the status null.
	 */
	public AlipayResultParser(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
