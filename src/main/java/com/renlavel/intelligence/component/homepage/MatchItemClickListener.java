/*
 * Opens the analysis activity for a tapped hot-match row, reading the match from
 * HomeMidLayout.mList by the clicked position.
 */
package com.renlavel.intelligence.component.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renlavel.intelligence.model.MatchLiveData;

class MatchItemClickListener implements AdapterView.OnItemClickListener {
    final HomeMidLayout layout;

    MatchItemClickListener(HomeMidLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.layout.mList != null) {
            // The row position indexes mList directly, which works because the adapter was built
            // from that same list.
            MatchLiveData bean = (MatchLiveData) this.layout.mList.get(position);
            if (bean != null) {
                Intent intent = new Intent().setClassName(this.layout.context, "com.renlavel.intelligence.activity.analysis.ZqAnalysisActivity");
                // The event value is sent twice, under "event" and under "mfKey".
                intent.putExtra("event", bean.getEvent());
                intent.putExtra("mfKey", bean.getEvent());
                intent.putExtra("radarId", bean.getRadarId());
                intent.putExtra("lottId", bean.getLottid());
                // A match with no predict point opens with defaultIndex 2; otherwise it opens with
                // defaultIndex 1.
                if (TextUtils.isEmpty(bean.getPredictpoint())) {
                    intent.putExtra("defaultIndex", 2);
                } else {
                    intent.putExtra("defaultIndex", 1);
                }

                this.layout.context.startActivity(intent);
            }
        }

    }
}
