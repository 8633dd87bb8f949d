/*
 * Factory the banner calls when building pages; each call returns a new BannerImageHolder, so
 * every page gets its own ImageView reference for onBind.
 */
package com.renlavel.intelligence.shenhe.homepage;

import com.renlavel.intelligence.component.mzbanner.holder.MZHolderCreator;

/**
 * 广告图
 */
class AdHolderCreator implements MZHolderCreator
{
    final ShHomeAdFlipperLayout layout;

    AdHolderCreator(ShHomeAdFlipperLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public ShHomeAdFlipperLayout.BannerImageHolder createViewHolder()
    {
        return new ShHomeAdFlipperLayout.BannerImageHolder();
    }

}
