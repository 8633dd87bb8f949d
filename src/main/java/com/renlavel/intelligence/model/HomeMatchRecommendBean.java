/*
 * Holds recommendation figures, all stored as strings exactly as supplied. Any arithmetic, such as
 * checking a rate, must parse them first and handle null.
 */
package com.renlavel.intelligence.model;

public class HomeMatchRecommendBean extends BaseBean {
	
	private String total;		//历史总场数
	private String tenRight;   //历史总对数
	private String right;	//半年正确盘
	/**
	 * rightRate is stored on its own rather than computed from right and total, so nothing in this
	 * class keeps these values consistent.
	 */
	private String rightRate;	//半年正确率
	private String text;	//提示语
	
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getTenRight() {
		return tenRight;
	}
	public void setTenRight(String tenRight) {
		this.tenRight = tenRight;
	}
	public String getRight() {
		return right;
	}
	public void setRight(String right) {
		this.right = right;
	}
	public String getRightRate() {
		return rightRate;
	}
	public void setRightRate(String rightRate) {
		this.rightRate = rightRate;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	
	
}
