/*
 * Maps the checked radio id to a tab index and copies that tab's adapter, rank position,
 * description and data into the activity's shared fields, then redraws from those fields. Each
 * branch sets the same four fields, so the code after the branches works the same for every tab.
 */
package com.renlavel.intelligence.activity.analysis;

import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;

import com.renlavel.intelligence.model.analysis.RankingBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * Switches the Betfair ranking between its volume, profit and loss tabs: the column header, the
 * list, the rank to jump to and the description follow the chosen tab.
 */
class BiFaBusinessRankingTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BiFaBusinessRankingActivity activity;

    BiFaBusinessRankingTabChangeListener(BiFaBusinessRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BiFaBusinessRankingActivity a = activity;
        // Stays null while profitLossRank has not been loaded; updateEmptyState then receives
        // null.
        List<RankingBean> list = null;
        if (checkedId == R.id.tab_profit) {
            a.currentTab = 1;
            a.currentAdapter = a.profitRankingAdapter;
            // parseRankIndex turns the stored index of this tab into the list position to select.
            a.selectedPosition = a.parseRankIndex(a.profitIndex);
            a.depictText = a.profitDepict;
            if (a.profitLossRank != null) {
                list = a.profitLossRank.getProfitRanking();
            }
        } else if (checkedId == R.id.tab_loss) {
            a.currentTab = 2;
            a.currentAdapter = a.deficitRankingAdapter;
            a.selectedPosition = a.parseRankIndex(a.deficitIndex);
            a.depictText = a.deficitDepict;
            if (a.profitLossRank != null) {
                list = a.profitLossRank.getDeficitRanking();
            }
        } else {
            a.currentTab = 0;
            a.currentAdapter = a.transRankingAdapter;
            a.selectedPosition = a.parseRankIndex(a.transIndex);
            a.depictText = a.transDepict;
            if (a.profitLossRank != null) {
                list = a.profitLossRank.getTransRanking();
            }
        }
        // Exactly one of the three column headers is visible, chosen by currentTab.
        a.dealRankingHeader.setVisibility(a.currentTab == 0 ? View.VISIBLE : View.GONE);
        a.profitRankingHeader.setVisibility(a.currentTab == 1 ? View.VISIBLE : View.GONE);
        a.lossRankingHeader.setVisibility(a.currentTab == 2 ? View.VISIBLE : View.GONE);
        a.rankingList.setAdapter(a.currentAdapter);
        // The description is written only when isFromIndex is false; otherwise currentRankView
        // keeps its text.
        if (!a.isFromIndex) {
            a.currentRankView.setText(Html.fromHtml(a.depictText));
        }
        a.updateEmptyState(list);
    }
}
