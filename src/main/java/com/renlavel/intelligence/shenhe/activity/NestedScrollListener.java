/*
 * Scroll listener that ShenheTabIndexActivity attaches to its HomeNestedScrollView. It holds that
 * activity but takes no action on scroll positions.
 */
package com.renlavel.intelligence.shenhe.activity;

import com.renlavel.intelligence.component.homepage.HomeNestedScrollView;

class NestedScrollListener implements HomeNestedScrollView.OnScrollChangeListener {
	final ShenheTabIndexActivity activity;

	NestedScrollListener(ShenheTabIndexActivity shenheTabIndexActivity) {
		activity = shenheTabIndexActivity;
	}

	@Override
	public void onScroll(HomeNestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
	}
}
