/*
 * Carries an alert message exactly as parsed, keeping even the flags and codes as String.
 * Comparisons must therefore use equals against the text codes, e.g. "1".equals(getType()) for the
 * image style. Putting the literal first also tolerates a field that the JSON left null. The class
 * is neither Parcelable nor a BaseBean.
 */
package com.renlavel.intelligence.model;

/**
 * One alert message from message/alertMsgList. All values are kept as the server's text: type
 * selects the popup style ("0" text, "1" image, "2" image and text, "9" prize), businType whether
 * it is a popup or a floating layout, dataType who may see it ("1" logged in, "2" everyone), and
 * hasread is stored per location as "<location>MsgState".
 */
public class AlertMsgBean {
	private String id;
	private String location;
	/**
	 * Because the saved key is built from location, e.g. "home" gives "homeMsgState", two messages
	 * at the same location share one stored read state.
	 */
	private String hasread;
	private String pictureUrl;
	private String type;
	private String title;
	private String content;
	private String url;
	private String buttonName;
	/**
	 * Nothing here checks these codes, so an unexpected value passes through unchanged to whoever
	 * reads it.
	 */
	private String businType;
	private String dataType;
	private String modifyFlag;
	private String packageUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getHasread() {
		return hasread;
	}

	public void setHasread(String hasread) {
		this.hasread = hasread;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public String getBusinType() {
		return businType;
	}

	public void setBusinType(String businType) {
		this.businType = businType;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getModifyFlag() {
		return modifyFlag;
	}

	public void setModifyFlag(String modifyFlag) {
		this.modifyFlag = modifyFlag;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}
}
