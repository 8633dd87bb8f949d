/*
 * Moves the odds detail screen to another company. It marks the tapped row as selected in the name
 * adapter and, for two data types, clears the detail shown. It then requests the new company's
 * detail through loadOddsDetail.
 */
package com.renlavel.intelligence.activity.analysis;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a company of the odds detail's left list loads that company's detail. A tap on the
 * current company or on a row without a company id does nothing.
 */
class ZqOddsDetailItemClickListener implements AdapterView.OnItemClickListener {
    final AnalysisZqOddsDetailActivity activity;

    ZqOddsDetailItemClickListener(AnalysisZqOddsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes oddsDataList, so the left list's rows must line up with that list.
        if (position == activity.currentPosition || TextUtils.isEmpty(activity.oddsDataList.get(position).getCid())) {
            return;
        }
        // currentPosition is set before the request: the result is taken only for it.
        activity.currentPosition = position;
        // notifyDataSetChanged redraws the rows so the highlight moves to the new company.
        activity.companyNameAdapter.setSelectedPosition(position);
        activity.companyNameAdapter.notifyDataSetChanged();
        // Only the standardDetail and letGoalDetail types clear their views before loading; the
        // other types skip the clearing.
        if ("standardDetail".equals(activity.dataType) || "letGoalDetail".equals(activity.dataType)) {
            activity.clearDetailViews();
        }
        activity.loadOddsDetail(position);
    }
}
