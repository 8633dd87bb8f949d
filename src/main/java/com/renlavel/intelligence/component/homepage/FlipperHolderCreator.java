package com.renlavel.intelligence.component.homepage;

class FlipperHolderCreator implements banner.BannerHolderCreator {
    final HomeAdFlipperLayout layout;

    FlipperHolderCreator(HomeAdFlipperLayout layout) {
        this.layout = layout;
    }

    /**
     * Returns a new holder on every call; each holder keeps its own ImageView.
     */
    public HomeAdFlipperLayout.AdFlipperViewHolder createHolder() {
        return new HomeAdFlipperLayout.AdFlipperViewHolder();
    }

    @Override
    public banner.BannerViewHolder createViewHolder() {
        return this.createHolder();
    }
}
