/*
 * A scroll listener for the ranking list whose two callbacks do nothing.
 */
package com.renlavel.intelligence.activity.analysis;

import android.widget.AbsListView;

/**
 * Scrolling of the Betfair ranking list; the list needs nothing done on a scroll.
 */
class BiFaBusinessRankingScrollListener implements AbsListView.OnScrollListener {
    /**
     * Kept from construction but never read by the empty callbacks below.
     */
    final BiFaBusinessRankingActivity activity;

    BiFaBusinessRankingScrollListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
