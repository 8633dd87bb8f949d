/*
 * Handles taps on the AnalysisOuPeiContentLayout list by opening AnalysisZqOddsDetailActivity with
 * the tapped row's index into the filtered list, that whole list, and the layout's dataType,
 * eventId, lottId and play-text flag.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.renlavel.intelligence.activity.analysis.AnalysisZqOddsDetailActivity;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;

import java.util.ArrayList;
import java.util.List;

class OuPeiItemClickListener implements BaseAnalysisAdapter.OnItemClickListener {
    final AnalysisOuPeiContentLayout layout;

    OuPeiItemClickListener(AnalysisOuPeiContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions count header rows first: with one header, a tap at position 3 becomes
        // list index 2.
        position -= layout.mHeaderFooterAdapter.getHeaderCount();
        // The list shown is the filtered one: the check and the extras use it.
        List<OddsKellyBean> oddsKellyBeans = layout.getFilterList();
        // Taps on headers, on footers past the end of the list, and on rows whose cid is empty
        // open nothing.
        if (position < 0
                || position >= oddsKellyBeans.size()
                || (oddsKellyBeans.get(position) != null && TextUtils.isEmpty(oddsKellyBeans.get(position).getCid())))
            return;

        Intent intent = new Intent(layout.mContext, AnalysisZqOddsDetailActivity.class);
        intent.putExtra("dataType", layout.dataType);
        intent.putExtra("position", position);
        intent.putExtra("eventId", layout.eventId);
        intent.putExtra("lottId", layout.lottId);
        intent.putExtra("isTips", layout.mOuPeiData.isPlayTxt());
        // The cast requires getFilterList to return an ArrayList at runtime.
        intent.putParcelableArrayListExtra("oddsData", (ArrayList<? extends Parcelable>) oddsKellyBeans);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        layout.mContext.startActivity(intent);
    }
}
