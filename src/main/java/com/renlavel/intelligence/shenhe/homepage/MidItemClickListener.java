/*
 * Opens the match analysis screen for a row tapped in ShHomeMidLayout's hot-match list, reading
 * the row from the layout's mList and passing its event, radar id and lottId as extras.
 */
package com.renlavel.intelligence.shenhe.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renlavel.intelligence.activity.analysis.ZqAnalysisActivity;
import com.renlavel.intelligence.model.MatchLiveData;

class MidItemClickListener implements AdapterView.OnItemClickListener {

    final ShHomeMidLayout layout;

    MidItemClickListener(ShHomeMidLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // No list has been set yet, so there is no row to open.
        if (layout.mList == null) {
            return;
        }
        // i indexes the same list that setHotMatchData handed to the list adapter.
        MatchLiveData matchLiveData = layout.mList.get(i);
        if (null != matchLiveData) {
            Intent intent = new Intent(layout.context, ZqAnalysisActivity.class);
            intent.putExtra("event", matchLiveData.getEvent());
            intent.putExtra("mfKey", matchLiveData.getEvent());
            intent.putExtra("radarId", matchLiveData.getRadarId());
            intent.putExtra("lottId", matchLiveData.getLottid());
            // Picks the starting index of the analysis screen: a match with an empty predict point
            // opens at index 2, and one with a value opens at index 1.
            if (TextUtils.isEmpty(matchLiveData.getPredictpoint())) {
                intent.putExtra("defaultIndex", 2);
            } else {
                intent.putExtra("defaultIndex", 1);
            }
            layout.context.startActivity(intent);
        }
    }
}
