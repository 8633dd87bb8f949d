/*
 * Pairs a caption string with an int drawable value for one header image. Both fields are set and
 * read only through the plain accessors.
 */
package com.renlavel.intelligence.model;

public class HomeTopMarketBean extends BaseBean {

	private String marketTitle; // 头部三个图片下面的说明
	private int drawable; // 头部三个图片

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public String getMarketTitle() {
		return marketTitle;
	}

	public void setMarketTitle(String marketTitle) {
		this.marketTitle = marketTitle;
	}

}
