/*
 * Footer completion hook for the order list: when the refresh layout hands over its finisher after
 * a load-more, it logs a line and completes the finisher at once, so the footer closes without
 * waiting on anything else.
 */
package com.renlavel.intelligence.activity.order;

import app.util.Logger;

import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

/**
 * 订单列表加载更多回调
 */
class OrderListLoadMoreHook implements SmoothRefreshLayout.OnHookRefreshCompleteCallback {

    final OrderListActivity activity;

    OrderListLoadMoreHook(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHook(SmoothRefreshLayout.RefreshCompleteHook finisher) {
        Logger.log("test", "foot加载更多钩子回调");
        // Let the footer finish its refresh
        finisher.complete();
    }


}
