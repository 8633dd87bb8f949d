/*
 * On click, passes the circle layout's helpUrl and helpTitle to turnToHelp. Both are read at click
 * time, so values changed after construction apply.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class ChartCircleHelpClickListener implements View.OnClickListener {
    final AnalysisChartCircleLayout layout;

    ChartCircleHelpClickListener(AnalysisChartCircleLayout analysisChartCircleLayout) {
        layout = analysisChartCircleLayout;
    }

    @Override
    public void onClick(View v) {
        layout.turnToHelp(layout.helpUrl, layout.helpTitle);
    }
}
