/*
 * Ignores isRefresh, so a pull in either direction starts both reloads. This listener never calls
 * refreshComplete itself.
 */
package com.renlavel.intelligence.activity.tuijian;

/**
 * Pull to refresh of the AI match recommendation: reloads the recommendation and the live data.
 */
class RecommendRefreshListener extends com.renlavel.intelligence.component.refreshlayout.RefreshListener {
    final AIMatchRecommend activity;

    RecommendRefreshListener(AIMatchRecommend activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        activity.refreshRecommend();
        activity.loadLiveData();
    }
}
