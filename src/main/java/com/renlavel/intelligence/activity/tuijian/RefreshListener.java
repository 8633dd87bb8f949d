/*
 * A pull in either direction reloads the plan detail; needRefresh and other activity state are not
 * touched.
 */
package com.renlavel.intelligence.activity.tuijian;

/**
 * Pull to refresh of the plan detail: reloads it, and ends the header after 2 seconds.
 */
class RefreshListener extends com.renlavel.intelligence.component.refreshlayout.RefreshListener {
    final ExpertRecommendDetailActivity activity;

    RefreshListener(ExpertRecommendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        activity.loadRecommendDetail();
        // Completion is timed, not tied to the load's result, so the header closes after 2000 ms
        // even if the request is still pending or has failed.
        activity.smoothRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.smoothRefreshLayout.refreshComplete();
            }
        }, 2000);
    }
}
