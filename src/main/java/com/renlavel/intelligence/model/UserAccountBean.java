/*
 * Holds a user's account details as strings, with plain getters and setters and no validation.
 * Some fields start as the empty string while others start as null. An unset value therefore comes
 * back as one or the other depending on the field: getNickName returns "" but getMobileId returns
 * null.
 */
package com.renlavel.intelligence.model;

public class UserAccountBean extends BaseBean {
	private String userName;// 用户名
	private String hasPwd;// 是否有密码

	/**
	 * Starts as the empty string, as do balance, isNameCheck and the three bank fields. Their
	 * getters return null only if a setter stored null.
	 */
	private String nickName = ""; // 昵称
	private String mobileId; // 手机号码
	/**
	 * The balance is kept as text, so any arithmetic must parse it first and handle the empty
	 * default.
	 */
	private String balance = ""; // 余额
	private String isNameCheck = ""; // 实名认证
	private String bankName = ""; // 开户银行
	private String bankNo = ""; // 银行卡号
	private String bankUserName = ""; // 开户人姓名
	private String certId;//证件号码
	private String name;//名字
	private String followMatch;//已订阅的推荐类型

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHasPwd() {
		return hasPwd;
	}

	public void setHasPwd(String hasPwd) {
		this.hasPwd = hasPwd;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getIsNameCheck() {
		return isNameCheck;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public String getBankUserName() {
		return bankUserName;
	}

	public void setIsNameCheck(String isNameCheck) {
		this.isNameCheck = isNameCheck;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCertId() {
		return certId;
	}

	public String getName() {
		return name;
	}

	public String getFollowMatch() {
		return followMatch;
	}

	public void setFollowMatch(String followMatch) {
		this.followMatch = followMatch;
	}
}
