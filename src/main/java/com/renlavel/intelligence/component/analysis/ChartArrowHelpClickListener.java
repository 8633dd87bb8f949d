/*
 * On click, opens the arrow chart's help page through layout.turnToHelp. The URL is
 * AppConfig.jcfxHelpUrl plus a fixed page path, and the title is the point_change string resource,
 * read at click time.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

class ChartArrowHelpClickListener implements View.OnClickListener {
    final AnalysisChartArrowLayout layout;

    ChartArrowHelpClickListener(AnalysisChartArrowLayout analysisChartArrowLayout) {
        layout = analysisChartArrowLayout;
    }

    @Override
    public void onClick(View v) {
        layout.turnToHelp(AppConfig.jcfxHelpUrl + "proTrans.html?backH5Control=true", layout.context.getResources().getString(R.string.point_change));
    }
}
