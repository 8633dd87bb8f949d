/*
 * Header completion hook for the account detail list: it completes the finisher the refresh layout
 * passes in right away, then logs, so the header closes as soon as the layout asks.
 */
package com.renlavel.intelligence.activity.order;

import app.util.Logger;

import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

/**
 * 列表刷新监听
 */
class PersonAccountDetailRefreshHook implements SmoothRefreshLayout.OnHookRefreshCompleteCallback {

    final PersonAccountDetailActivity activity;

    PersonAccountDetailRefreshHook(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHook(SmoothRefreshLayout.RefreshCompleteHook finisher) {
        finisher.complete();
        Logger.log("test", "head下拉刷新钩子回调");

    }


}
