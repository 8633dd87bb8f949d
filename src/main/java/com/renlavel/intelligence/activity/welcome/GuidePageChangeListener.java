/*
 * Watches the guide pager. Selecting the last page shows GuideActivity's turnButton and attaches
 * the listener that enters the main screen; selecting any other page hides the button again.
 */
package com.renlavel.intelligence.activity.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {


	final GuideActivity guideActivity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Example: with three guide images, selecting index 2 shows the button.
		if (arg0 == guideActivity.guideImages.length - 1) {
			guideActivity.turnButton.setVisibility(View.VISIBLE);
			guideActivity.turnButton.setOnClickListener(new EnterMainClickListener(this));

		} else {
			guideActivity.turnButton.setVisibility(View.GONE);
		}
	}
}
