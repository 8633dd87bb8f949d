/*
 * Fills an expandable section list: section headers use the base adapter's title layout, and every
 * other row shares LINEUP_TYPE. bindItem records the row's section on its LineupViewHolder before
 * the base binding runs. bind then rebuilds that row's LinearLayout from scratch for the section,
 * adding plain text lines, a MatchFormationLayout or pairs of player cells. Player taps call back
 * into the hosting ZqAnalysisBaseActivity with the tapped view and which half of the screen it is
 * in.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity;
import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligence.component.analysis.MatchFormationLayout;
import com.renlavel.intelligence.model.analysis.AgainstDataBean;
import com.renlavel.intelligence.model.analysis.LineUpInfo;
import com.renlavel.intelligence.model.analysis.Player;
import com.renlavel.intelligence.model.analysis.PlayerAveInfo;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * The lineup tab of the against page. Every section holds the whole AgainstDataBean: 0 overview,
 * 1 average age and value by line, 2 formation, 3 starting players (a tap shows the player),
 * 4 injuries.
 */
public class AnalysisLineupExpandListAdapter extends BaseAnalysisExpandableRecyclerViewAdapter {
    /**
     * All content rows share one view type, since every section inflates the same rows layout and
     * differs only in what bind adds.
     */
    private static final int LINEUP_TYPE = 1;

    public AnalysisLineupExpandListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? GROUP_TITLE_LAYOUT : LINEUP_TYPE;
    }

    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_TITLE_LAYOUT) {
            SectionViewHolder holder = (SectionViewHolder) onCreateViewHolder(parent);
            // Title holders receive the base adapter's stateListener as their click listener.
            holder.setItemClickListener(stateListener);
            return holder;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_rows_item, parent, false);
        return new LineupViewHolder(context, view);
    }

    @Override
    public void bindItem(AnalysisViewHolder viewHolder, int position) {
        // bind reads section to choose what to show, so it is set before the base binding;
        // otherwise a recycled holder would keep its previous row's section.
        if (viewHolder instanceof LineupViewHolder) {
            ((LineupViewHolder) viewHolder).section = getSectionIdForPosition(position);
        }
        super.bindItem(viewHolder, position);
    }

    class LineupViewHolder extends AnalysisViewHolder {
        int section;
        private LinearLayout rows;

        LineupViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void bind(Object object) {
            // Cleared on every bind because the holder is reused across sections and would
            // otherwise stack old lines under new ones.
            rows = (LinearLayout) rootView.findViewById(R.id.rows);
            rows.removeAllViews();
            AgainstDataBean data = (AgainstDataBean) object;
            // A null bean gives a single no-data line, whatever the section.
            if (data == null) {
                addRow(context.getString(R.string.no_data_tips_text));
                return;
            }
            switch (section) {
                // Each line shows host then away, separated by a bar. Nothing is added when the
                // lineup info is null, so the row stays empty.
                case 0:
                    LineUpInfo info = data.getLineUpInfo();
                    if (info != null) {
                        addRow("总身价  " + info.getHostTotalValue() + " | " + info.getAwayTotalValue());
                        addRow("平均身高  " + info.getHostAverageHeight() + " | " + info.getAwayAverageHeight());
                        addRow("平均年龄  " + info.getHostAverageAge() + " | " + info.getAwayAverageAge());
                    }
                    break;
                case 1:
                    PlayerAveInfo ave = data.getDiffTypePlayerAveInfo();
                    if (ave != null) {
                        addRow("前锋  " + ave.getHostAveForwardAge() + "岁 " + ave.getHostAveForwardValue() + " | "
                                + ave.getAwayAveForwardAge() + "岁 " + ave.getAwayAveForwardValue());
                        addRow("中场  " + ave.getHostAveMidFAge() + "岁 " + ave.getHostAveMidFValue() + " | "
                                + ave.getAwayAveMidFAge() + "岁 " + ave.getAwayAveMidFValue());
                        addRow("后卫  " + ave.getHostAveBackGuardAge() + "岁 " + ave.getHostAveBackGuardValue() + " | "
                                + ave.getAwayAveBackGuardAge() + "岁 " + ave.getAwayAveBackGuardValue());
                        addRow("门将  " + ave.getHostAveGoalKeeperAge() + "岁 " + ave.getHostAveGoalKeeperValue() + " | "
                                + ave.getAwayAveGoalKeeperAge() + "岁 " + ave.getAwayAveGoalKeeperValue());
                    }
                    break;
                case 2:
                    // A new formation view is created on each bind, since removeAllViews dropped
                    // the previous one.
                    MatchFormationLayout formation = new MatchFormationLayout(context);
                    formation.setData(data.getFormationMessage());
                    rows.addView(formation);
                    break;
                case 3:
                    addPlayers(data.getHomeLineup(), data.getAwayLineup());
                    break;
                // Section 4, and any higher id, shows the injury lists.
                default:
                    addPlayers(data.getHomeInjurys(), data.getAwayInjurys());
                    break;
            }
        }

        private void addPlayers(List<Player> home, List<Player> away) {
            // Null lists count as empty; e.g. 11 home and 9 away players give 11 lines, the last
            // two with a blank away cell.
            int count = Math.max(home == null ? 0 : home.size(), away == null ? 0 : away.size());
            for (int i = 0; i < count; i++) {
                LinearLayout line = new LinearLayout(context);
                // Each cell has width 0 and weight 1, so the home and away halves stay equal
                // whatever the name lengths.
                line.addView(playerView(home != null && i < home.size() ? home.get(i) : null),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                line.addView(playerView(away != null && i < away.size() ? away.get(i) : null),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                rows.addView(line);
            }
        }

        private TextView playerView(final Player player) {
            TextView view = new TextView(context);
            // These padding values are pixels, not density-independent units.
            view.setPadding(16, 8, 16, 8);
            // A missing player still yields an empty cell with no click, which keeps the other
            // side in its column.
            if (player != null) {
                view.setText(player.getNumber() + " " + player.getName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        // isAbove is true when the cell's top edge is in the lower half of the
                        // screen, e.g. top at 1200 on a 1920-pixel-high display.
                        boolean isAbove = location[1] > v.getResources().getDisplayMetrics().heightPixels / 2;
                        ((ZqAnalysisBaseActivity) context).showPlayerInfo(v, isAbove, player);
                    }
                });
            }
            return view;
        }

        /**
         * A plain text line with the same padding as the player cells.
         */
        private void addRow(String text) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setPadding(16, 8, 16, 8);
            rows.addView(row);
        }
    }
}
