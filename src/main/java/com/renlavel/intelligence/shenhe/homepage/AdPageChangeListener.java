/*
 * Registered on the banner by ShHomeAdFlipperLayout.initBannerView; all three ViewPager callbacks
 * have empty bodies, so scrolling and page selection change no state here.
 */
package com.renlavel.intelligence.shenhe.homepage;

import android.support.v4.view.ViewPager;

/**
 * banner滚动监听，不做处理
 */
class AdPageChangeListener implements ViewPager.OnPageChangeListener
{
    final ShHomeAdFlipperLayout layout;

    AdPageChangeListener(ShHomeAdFlipperLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onPageScrollStateChanged(int pageScrollStateIdle)
    {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageSelected(int arg0)
    {
    }

}
