/*
 * Opens the analysis screen for a tapped row in the followed-matches RecyclerView. It passes the
 * match's identifiers and a starting tab chosen only from whether the match has a prediction.
 */
package com.renlavel.intelligence.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renlavel.intelligence.model.MatchLiveData;

class RecyclerAnalysisClickListener implements View.OnClickListener {
    final MatchLiveRecyclerAdapter adapter;
    final MatchLiveData data;

    RecyclerAnalysisClickListener(MatchLiveRecyclerAdapter adapter,MatchLiveData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClassName(adapter.context, "com.renlavel.intelligence.activity.analysis.ZqAnalysisActivity");
        intent.putExtra("event", data.getEvent());
        intent.putExtra("mfKey", data.getEvent());
        intent.putExtra("radarId", data.getRadarId());
        intent.putExtra("lottId", data.getLottid());
        // Match state is not checked here: a non-empty prediction opens index 1 and anything else
        // opens index 2, so index 0 is never sent.
        if(TextUtils.isEmpty(data.getPredictpoint())){
            intent.putExtra("defaultIndex", 2);
        }else{
            intent.putExtra("defaultIndex", 1);
        }
        adapter.context.startActivity(intent);
    }
}
