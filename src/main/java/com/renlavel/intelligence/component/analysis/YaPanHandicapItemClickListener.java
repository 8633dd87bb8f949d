/*
 * Opens AnalysisZqOddsDetailActivity for a tapped row of the YaPan handicap odds list, passing
 * dataType "letGoalDetail", the row index, the full handicap list, eventId, lottId and the
 * isPlayTxt flag.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.renlavel.intelligence.activity.analysis.AnalysisZqOddsDetailActivity;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;

import java.util.ArrayList;

class YaPanHandicapItemClickListener implements BaseAnalysisAdapter.OnItemClickListener {

    final AnalysisYaPanContentLayout layout;

    YaPanHandicapItemClickListener(AnalysisYaPanContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Header rows come first in adapter positions, so the header count is removed; with two
        // headers, position 5 becomes index 3.
        position -= layout.mHeaderFooterAdapter.getHeaderCount();
        // Taps on headers or beyond the handicap list, such as footers, open nothing.
        if (position < 0 || position >= layout.mYaPanData.getHandicapOdds().size())
            return;
        Intent intent = new Intent(layout.mContext, AnalysisZqOddsDetailActivity.class);
        intent.putExtra("dataType", "letGoalDetail");
        intent.putExtra("position", position);
        intent.putExtra("eventId", layout.eventId);
        intent.putExtra("lottId", layout.lottId);
        intent.putExtra("isTips", layout.mYaPanData.isPlayTxt());
        // The cast requires getHandicapOdds to return an ArrayList at runtime.
        intent.putParcelableArrayListExtra("oddsData", (ArrayList<? extends Parcelable>) layout.mYaPanData.getHandicapOdds());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        layout.mContext.startActivity(intent);
    }
}
