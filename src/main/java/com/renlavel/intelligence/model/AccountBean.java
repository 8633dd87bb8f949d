/*
 * Adds one text field to the ReturnBean envelope, so callers must parse it and handle the empty
 * default.
 */
package com.renlavel.intelligence.model;

/**
 * Account detail reply: the envelope plus the page count. totalPage is numeric text, "" until set.
 */
public class AccountBean extends ReturnBean {
	private String totalPage = ""; // 查询返回的总页数

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
}
