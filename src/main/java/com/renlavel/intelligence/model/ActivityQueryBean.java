/*
 * Plain holder for one activity entry. Unlike most beans here it extends nothing and is not
 * Parcelable, so it cannot be put into a Bundle as a parcel.
 */
package com.renlavel.intelligence.model;

/**
 * One entry of activity/activityList: id and linkUrl open the detail page, imageUrl and
 * activityTime may be empty.
 */
public class ActivityQueryBean {
	private String id;
	private String title;
	private String imageUrl;
	private String linkUrl;
	private String activityTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getActivityTime() {
		return activityTime;
	}

	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}
}
