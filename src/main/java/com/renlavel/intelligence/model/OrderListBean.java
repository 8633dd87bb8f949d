/*
 * Adds a total page count to ReturnBean. The count is kept as a string that starts empty rather
 * than null.
 */
package com.renlavel.intelligence.model;

public class OrderListBean extends ReturnBean {
	private String totalPage = ""; // 查询返回的总页数

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	
	
}
