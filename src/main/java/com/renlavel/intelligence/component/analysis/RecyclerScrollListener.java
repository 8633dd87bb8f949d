/*
 * Scroll listener for the content layout's RecyclerView. After every scroll step it asks
 * AnalysisStickyHeaderHelper to recompute the sticky header. Scroll-state changes only reach the
 * superclass.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.v7.widget.RecyclerView;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final AnalysisAgainstContentLayout contentLayout;
    final AnalysisStickyHeaderHelper headerHelper;

    RecyclerScrollListener(AnalysisAgainstContentLayout analysisAgainstContentLayout, AnalysisStickyHeaderHelper analysisStickyHeaderHelper) {
        contentLayout = analysisAgainstContentLayout;
        headerHelper = analysisStickyHeaderHelper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView also calls this with dx and dy of 0 after a layout pass, so the header
        // refreshes when data changes without any scrolling.
        headerHelper.updateStickyHeader(recyclerView);
    }
}
