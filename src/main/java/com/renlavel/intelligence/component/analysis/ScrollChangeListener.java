/*
 * Scroll-change listener that keeps a BaseAnalysisListLayout but ignores every event.
 * View.OnScrollChangeListener needs API level 23.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class ScrollChangeListener implements View.OnScrollChangeListener {
    final BaseAnalysisListLayout layout;

    ScrollChangeListener(BaseAnalysisListLayout analysisListLayout) {
        layout = analysisListLayout;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
