/*
 * Each instance serves one page's refresh layout, chosen by page as an index into the activity's
 * refreshLayouts array. isRefresh tells a pull down from a pull up.
 */
package com.renlavel.intelligence.activity.tuijian;

/**
 * Pull down reloads the channel's page, pull up loads the next history page; the header ends
 * after 2 seconds.
 */
class DataRecommendRefreshListener extends com.renlavel.intelligence.component.refreshlayout.RefreshListener {
    final DataRecommendListActivity activity;
    final int page;

    DataRecommendRefreshListener(DataRecommendListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            activity.refreshData();
        } else {
            activity.loadMore();
        }
        // The header closes on a fixed 2000 ms timer, not when the load returns, so a slower load
        // may still be running after the header hides.
        activity.refreshLayouts[page].postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.refreshLayouts[page].refreshComplete();
            }
        }, 2000);
    }
}
