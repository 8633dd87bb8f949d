/*
 * Footer completion hook for the account detail list: it completes the finisher the refresh layout
 * passes in right away, then logs, so the footer closes as soon as the layout asks.
 */
package com.renlavel.intelligence.activity.order;

import app.util.Logger;

import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

/**
 * 账户明细加载更多回调
 */
class PersonAccountDetailLoadMoreHook implements SmoothRefreshLayout.OnHookRefreshCompleteCallback {

    final PersonAccountDetailActivity activity;

    PersonAccountDetailLoadMoreHook(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHook(SmoothRefreshLayout.RefreshCompleteHook finisher) {
        finisher.complete();
        Logger.log("test", "foot加载更多钩子回调");
    }


}
