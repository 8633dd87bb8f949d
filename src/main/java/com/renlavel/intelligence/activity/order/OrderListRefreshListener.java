/*
 * Routes refresh starts from the order list's refresh layout to its activity: a true flag reloads
 * the whole list, and false asks for the next page.
 */
package com.renlavel.intelligence.activity.order;

import com.renlavel.intelligence.component.refreshlayout.RefreshListener;

/**
 * 刷新监听
 */
class OrderListRefreshListener extends RefreshListener {

    final OrderListActivity activity;

    OrderListRefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh){
            activity.refreshOrderList();
        }else{
            activity.loadNextPage();
        }
    }
}
