/*
 * Pull-refresh listener for the order detail screen: every refresh start, in either direction,
 * reloads the detail through the activity's loadOrderDetail.
 */
package com.renlavel.intelligence.activity.order;

import com.renlavel.intelligence.component.refreshlayout.RefreshListener;

class OrderDetailRefreshListener extends RefreshListener {

    final DataOrderDetailActivity activity;

    OrderDetailRefreshListener(DataOrderDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefreshBegin(boolean isRefresh) {
        activity.loadOrderDetail();
    }
}
