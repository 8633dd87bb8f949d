/*
 * Plain holder for a recharge request: pay type, amount, user number, supported pay types, real
 * name and card id, each with a getter and setter.
 */
package com.renlavel.intelligence.pay.model;

import com.renlavel.intelligence.model.BaseBean;

public class PayRequestInfo extends BaseBean {
	/**
	 * Strings default to empty and amount to 0, so unset fields read as empty rather than null,
	 * while the setters store any value given, null included.
	 */
	private String payType="";//支付类型
    private int amount=0;//充值的数量
    private String userNo="";//用户编号
    private String support = "";//支持的支付方式
    private String realName = "";//真实姓名
    private String cardId = "";//身份证号
    public String getPayType(){
    	return payType;
    }
    public int getAmount(){
    	return amount;
    }
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	public void setSupport(String support) {
		this.support = support;
	}
	public String getUserNo() {
		return userNo;
	}
	public String getSupport() {
		return support;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setCardId(String cardId) {
		this.cardId = cardId;
	}
	public String getRealName() {
		return realName;
	}
	public String getCardId() {
		return cardId;
	}
    
    
}
