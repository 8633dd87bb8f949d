/*
 * Relays a pull on the expert list to TabExpertActivity and chooses the action by isRefresh.
 */
package com.renlavel.intelligence.activity.home;

import com.renlavel.intelligence.component.refreshlayout.RefreshListener;

/**
 * Pull down reloads the current tab from page 1; pull up loads its next page.
 */
class ExpertRefreshListener extends RefreshListener {
    final TabExpertActivity activity;

    ExpertRefreshListener(TabExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            // pageNo is reset before the request so that currentTab reloads from its first page.
            activity.pageNo = 1;
            activity.requestExportList(activity.currentTab);
        } else {
            activity.loadNextPage();
        }
    }
}
