/*
 * Plain holder filled by setters, and not Parcelable. drawableId stays 0 until set, which is never
 * a valid resource id, and the strings stay null.
 */
package com.renlavel.intelligence.model;

/**
 * One row of the decrypt list, built locally (never parsed): a title, a description, a drawable
 * resource id and the page to open.
 */
public class DecryptInfoBean {
	private String title;
	private String desTitle;
	private int drawableId;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesTitle() {
		return desTitle;
	}

	public void setDesTitle(String desTitle) {
		this.desTitle = desTitle;
	}

	public int getDrawableId() {
		return drawableId;
	}

	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
