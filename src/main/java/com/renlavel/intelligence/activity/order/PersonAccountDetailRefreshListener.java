/*
 * Routes refresh starts from the account detail refresh layout to the activity: a true flag
 * reloads page one through refreshFirstPage, and false asks loadNextPage for the following page.
 */
package com.renlavel.intelligence.activity.order;

import com.renlavel.intelligence.component.refreshlayout.RefreshListener;

/**
 * 刷新监听
 */
class PersonAccountDetailRefreshListener extends RefreshListener {

    final PersonAccountDetailActivity activity;

    PersonAccountDetailRefreshListener(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh){
            activity.refreshFirstPage();
        }else{
            activity.loadNextPage();
        }
    }

}
