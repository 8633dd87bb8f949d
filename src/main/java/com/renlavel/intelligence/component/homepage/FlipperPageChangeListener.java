/*
 * Page-change listener that initBannerView adds to the banner. All three callbacks are empty, so
 * paging has no effect on the layout.
 */
package com.renlavel.intelligence.component.homepage;

import android.support.v4.view.ViewPager;

class FlipperPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeAdFlipperLayout layout;

    FlipperPageChangeListener(HomeAdFlipperLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
