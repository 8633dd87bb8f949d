/*
 * Opens the match analysis screen when a row in the expandable live-match list is tapped. It
 * copies the match's identifiers into the launch Intent and picks the starting tab from the match
 * state and whether the match has a prediction.
 */
package com.renlavel.intelligence.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renlavel.intelligence.contansts.ModuleCodes;
import com.renlavel.intelligence.model.MatchLiveData;

class ExpandableAnalysisClickListener implements View.OnClickListener {
    final MatchLiveExpandableAdapter adapter;
    final MatchLiveData data;

    ExpandableAnalysisClickListener(MatchLiveExpandableAdapter adapter,MatchLiveData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The target activity is named by a string, so renaming or moving it still compiles but
        // fails only when a row is tapped.
        Intent intent = new Intent().setClassName(adapter.context, "com.renlavel.intelligence.activity.analysis.ZqAnalysisActivity");
        intent.putExtra("event", data.getEvent());
        intent.putExtra("mfKey", data.getEvent());
        intent.putExtra("radarId", data.getRadarId());
        intent.putExtra("lottId", data.getLottid());
        // Pick the tab to open from the match state and whether a prediction exists
        if(ModuleCodes.tabType0.equals(data.getState())
                ||ModuleCodes.tabType13.equals(data.getState())
                ||ModuleCodes.tabType17.equals(data.getState())){
              // Within the three listed states, an empty or null prediction gives index 2 and a
              // non-empty one gives index 1. Every other state, a null state included, falls to
              // index 0.
              if(TextUtils.isEmpty(data.getPredictpoint())){
                  intent.putExtra("defaultIndex", 2);
              }else{
                  intent.putExtra("defaultIndex", 1);
              }
        }else{
              intent.putExtra("defaultIndex", 0);
        }
        adapter.context.startActivity(intent);
    }
}
