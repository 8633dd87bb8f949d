/*
 * Gives the banner a new AdFlipperViewHolder for each page it builds;
 * HomeAdFlipperLayout.setDataList passes an instance to setPages.
 */
package com.renlavel.intelligence.component.homepage;

import com.renlavel.intelligence.component.mzbanner.holder.MZHolderCreator;
import com.renlavel.intelligence.component.mzbanner.holder.MZViewHolder;

class FlipperHolderCreator implements MZHolderCreator {
    final HomeAdFlipperLayout layout;

    FlipperHolderCreator(HomeAdFlipperLayout layout) {
        this.layout = layout;
    }

    public HomeAdFlipperLayout.AdFlipperViewHolder createHolder() {
        return new HomeAdFlipperLayout.AdFlipperViewHolder();
    }

    /**
     * Satisfies the untyped MZHolderCreator contract by delegating to createHolder.
     */
    @Override
    public MZViewHolder createViewHolder() {
        return this.createHolder();
    }
}
