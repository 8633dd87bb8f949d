/*
 * Handles a SlidingView page change by setting TabExpertActivity's currentTab and pageNo, which
 * tracking and the request then read.
 */
package com.renlavel.intelligence.activity.home;

import com.renlavel.intelligence.component.SlidingView;

/**
 * A new tab of the expert channel: counts it, starts from page 1 and requests its lists.
 */
class ExpertTabChangeListener implements SlidingView.PageChangeListener {
    final TabExpertActivity activity;

    ExpertTabChangeListener(TabExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void SlidingViewPageChange(int pageId) {
        // Reselecting the shown tab returns at once, so it sends no repeat request and no repeat
        // tracking call.
        if (pageId == activity.currentTab) {
            return;
        }
        activity.currentTab = pageId;
        activity.pageNo = 1;
        activity.trackCurrentTab();
        activity.requestExportList(pageId);
    }
}
