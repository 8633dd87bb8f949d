/*
 * Connects the refresh layout to the ranking activity. Every pull calls loadData again whatever
 * isRefresh says, so pulling up reloads the same way as pulling down.
 */
package com.renlavel.intelligence.activity.analysis;

import com.renlavel.intelligence.component.refreshlayout.RefreshListener;

/**
 * Pull to refresh on the Betfair ranking reloads the rankings.
 */
class BiFaBusinessRankingRefreshListener extends RefreshListener {
    final BiFaBusinessRankingActivity activity;

    BiFaBusinessRankingRefreshListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        activity.loadData();
    }
}
