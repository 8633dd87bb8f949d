/*
 * Builds the record tab list: positions flagged as section headers get the base class's header
 * holder, wired to stateListener, and every other position gets a RecordViewHolder that fills a
 * LinearLayout with one TextView per line. A bound item is an AgainstHandleData. Its first line is
 * the win/draw/loss count, and each following line is one game, with games of the current league
 * in red. setMatchIds only stores the three ids.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligence.model.analysis.AgainstHandleData;
import com.renlavel.intelligence.model.analysis.MatchRecordBean;
import com.renlavel.intelligencea.R;

/**
 * The record tab of the against page: sections of past and future games (head to head, recent,
 * future), each one row holding the W/D/L summary and the games.
 */
public class AnalysisRecordExpandListAdapter extends BaseAnalysisExpandableRecyclerViewAdapter {
    private static final int RECORD_TYPE = 1;
    private String homeId = "";
    private String awayId = "";
    private String lottId = "";

    public AnalysisRecordExpandListAdapter(Context context) {
        super(context);
    }

    public void setMatchIds(String homeId, String awayId, String lottId) {
        this.homeId = homeId;
        this.awayId = awayId;
        this.lottId = lottId;
    }

    @Override
    public int getItemViewType(int position) {
        // The choice rests only on isSectionHeader, so every position that is not a header is
        // bound as a record row.
        return isSectionHeader(position) ? GROUP_TITLE_LAYOUT : RECORD_TYPE;
    }

    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_TITLE_LAYOUT) {
            // The header holder comes from the base onCreateViewHolder and is cast, so that method
            // must return a SectionViewHolder; its clicks go to stateListener.
            SectionViewHolder holder = (SectionViewHolder) onCreateViewHolder(parent);
            holder.setItemClickListener(stateListener);
            return holder;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_rows_item, parent, false);
        return new RecordViewHolder(context, view);
    }

    class RecordViewHolder extends AnalysisViewHolder {
        RecordViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void bind(Object object) {
            LinearLayout rows = (LinearLayout) rootView.findViewById(R.id.rows);
            // Holders are recycled, so the old rows are cleared first; without this a reused
            // holder would also show the previous section's rows.
            rows.removeAllViews();
            AgainstHandleData data = (AgainstHandleData) object;
            // Null data, a null list or an empty list all show the single no-data line instead of
            // the summary.
            if (data == null || data.getMatchRecordList() == null || data.getMatchRecordList().isEmpty()) {
                addRow(rows, context.getString(R.string.no_data_tips_text), false);
                return;
            }
            // getMatchResult must hold at least three counts; for {3, 1, 2} the first line reads
            // 3胜 1平 2负.
            int[] result = data.getMatchResult();
            addRow(rows, result[0] + "胜 " + result[1] + "平 " + result[2] + "负", false);
            for (MatchRecordBean bean : data.getMatchRecordList()) {
                addRow(rows, bean.getMatchTime() + "  " + bean.getLeagueName() + "  " + bean.getHomeName() + " "
                        + bean.getScore() + " " + bean.getAwayName(), "1".equals(bean.getIsCurrLeague()));
            }
        }

        private void addRow(LinearLayout rows, String text, boolean marked) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setPadding(16, 8, 16, 8);
            row.setTextColor(context.getResources().getColor(marked ? R.color.app_common_red : R.color.jc_xi_data_text));
            rows.addView(row);
        }
    }
}
