/*
 * On click, launches ActionDetailActivity from the column layout's context with two extras. The
 * linkUrl extra is AppConfig.jcfxHelpUrl plus a fixed page path, and the titleName extra is the
 * odds_change string resource, resolved at click time. The layout's context must be able to start
 * activities.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Intent;
import android.view.View;

import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

class ChartColumnDetailClickListener implements View.OnClickListener {
    final AnalysisChartColumnLayout layout;

    ChartColumnDetailClickListener(AnalysisChartColumnLayout analysisChartColumnLayout) {
        layout = analysisChartColumnLayout;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(layout.context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.jcfxHelpUrl + "priceChange.html?backH5Control=true");
        intent.putExtra("titleName", layout.context.getResources().getString(R.string.odds_change));
        layout.context.startActivity(intent);
    }
}
