/*
 * Header completion hook for the order list: when the refresh layout hands over its finisher after
 * a pull-down, it logs a line and completes the finisher at once, so the header closes without
 * waiting on anything else.
 */
package com.renlavel.intelligence.activity.order;

import app.util.Logger;

import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

/**
 * 列表刷新监听
 */
class OrderListRefreshHook implements SmoothRefreshLayout.OnHookRefreshCompleteCallback {

    final OrderListActivity activity;

    OrderListRefreshHook(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHook(SmoothRefreshLayout.RefreshCompleteHook finisher) {
        Logger.log("test", "head下拉刷新钩子回调");
        // Let the header finish its refresh
        finisher.complete();
    }

}
