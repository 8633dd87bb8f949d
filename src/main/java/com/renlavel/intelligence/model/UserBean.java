/*
 * Mutable session record that setters fill field by field. The nested account object is created
 * eagerly, so it exists before any account data arrives. Every field is text, including hasPayPwd,
 * so callers compare it as a string.
 */
package com.renlavel.intelligence.model;

/**
 * The logged-in user as parsed from the login reply and as stored under the "userInfo"
 * preferences by UserInfoManager. Account details live in the nested UserAccountBean.
 */
public class UserBean {
	private String userNo;// 用户编号
	private String accessToken;
	private String autoLoginToken;// 自动登录令牌
	private String userName;// 用户名
	/**
	 * Stored exactly as passed to the setter, with no hashing or clearing here.
	 */
	private String password;
	private String hasPayPwd;// 是否有支付密码
	private String name;// 名字
	private String mobileId;// 手机号码
	/**
	 * Created at construction, so getUserAccountBean normally returns this instance. Its null
	 * check only matters after an explicit setUserAccountBean(null).
	 */
	private UserAccountBean userAccountBean = new UserAccountBean();

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAutoLoginToken() {
		return autoLoginToken;
	}

	public void setAutoLoginToken(String autoLoginToken) {
		this.autoLoginToken = autoLoginToken;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getHasPayPwd() {
		return hasPayPwd;
	}

	public void setHasPayPwd(String hasPayPwd) {
		this.hasPayPwd = hasPayPwd;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	/**
	 * Never null: callers chain setters on it straight away. If null was stored (a failed parse
	 * passed to the setter), a fresh empty account takes its place.
	 */
	public UserAccountBean getUserAccountBean() {
		// The first get after a null was stored mutates this bean by installing a new account, and
		// no synchronisation guards that step.
		if (userAccountBean == null) {
			userAccountBean = new UserAccountBean();
		}
		return userAccountBean;
	}

	/**
	 * Accepts null. The replacement happens on the next get, not here.
	 */
	public void setUserAccountBean(UserAccountBean userAccountBean) {
		this.userAccountBean = userAccountBean;
	}
}
