/*
 * Shows a list of expert recommendation entries in a recycler list. updateData either swaps in a
 * new list or appends a page to the current one, then refreshes the whole list. Each row comes
 * from one item layout, wrapped in an ItemViewHolder whose bind casts the item and fills the
 * expert info, recent-record labels, one or two matches, time text and price.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import util.DialogUtils;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.CutCircleImgUtils;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.analysis.BaseViewHolder;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnalysisPlanAdapter extends BaseRecyclerAdapter {

    public AnalysisPlanAdapter(Context context) {
        super(context);
    }

    // Replaces the list, or appends to it when loading more
    public void updateData(List<ExpertRecommendInfoBean> list, boolean isLoadMore) {
        // A plain update keeps the caller's own list object as the data, so a later load-more
        // appends into that same list. Load-more needs data to already hold a list, and list must
        // not be null.
        if (!isLoadMore) {
            data = list;
        } else {
            data.addAll(list);
        }
        // Redraws every row, even when only a page was appended.
        notifyDataSetChanged();
    }

    public List getData() {
        return data;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, while the list itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.analysis_export_recommend_info_item_layout, parent, false);
        return ItemViewHolder.create(context, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only delegates to the base adapter and adds no row-specific work.
        super.onBindViewHolder(holder, position);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.exportIconView)
        CutCircleImgUtils exportIconView;
        @BindView(R.id.exportNameView)
        TextView exportNameView;
        @BindView(R.id.exportFlagView)
        TextView exportFlagView;
        @BindView(R.id.sevenHitMessageView)
        ShapeTextView sevenHitMessageView;
        @BindView(R.id.sevenHitRateView)
        ShapeTextView sevenHitRateView;
        @BindView(R.id.recommendInfoTitleView)
        TextView recommendInfoTitleView;
        @BindView(R.id.firstWeekIdView)
        TextView firstWeekIdView;
        @BindView(R.id.firstEventIdView)
        TextView firstEventIdView;
        @BindView(R.id.firstGuestTeamNameView)
        TextView firstGuestTeamNameView;
        @BindView(R.id.firstHomeTeamNameView)
        TextView firstHomeTeamNameView;
        @BindView(R.id.secondWeekIdView)
        TextView secondWeekIdView;
        @BindView(R.id.secondEventIdView)
        TextView secondEventIdView;
        @BindView(R.id.secondHomeTeamNameView)
        TextView secondHomeTeamNameView;
        @BindView(R.id.secondGuestTeamNameView)
        TextView secondGuestTeamNameView;
        @BindView(R.id.timeDescView)
        TextView timeDescView;
        @BindView(R.id.payAmountView)
        TextView payAmountView;
        @BindView(R.id.firstRecommendPredictLayout)
        LinearLayout firstRecommendPredictLayout;
        @BindView(R.id.secondRecommendPredictLayout)
        LinearLayout secondRecommendPredictLayout;

        public static ItemViewHolder create(Context context, View itemView) {
            return new ItemViewHolder(context, itemView);
        }

        @Override
        public void bind(Object data) {
            // Every item must be an ExpertRecommendInfoBean, or this cast throws
            // ClassCastException.
            ExpertRecommendInfoBean infoBean = (ExpertRecommendInfoBean) data;
            bindData(infoBean);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        public void bindData(ExpertRecommendInfoBean infoBean) {
            // The same default drawable is used while the image loads and when it fails, so the
            // icon is never blank.
            Picasso.with(context).load(infoBean.getHeadpic()).placeholder(R.drawable.export_default_icon).error(R.drawable.export_default_icon).into(exportIconView);
            exportNameView.setText(infoBean.getExpertName());
            exportFlagView.setText(infoBean.getExpertIdentity());

            // Builds the recent-record label from two formatted counts. If formatNumber gives "7"
            // and "5", the text reads 近7中5.
            sevenHitMessageView.setText("近" + DialogUtils.formatNumber(infoBean.getSevenTotal()) + "中" + DialogUtils.formatNumber(infoBean.getSevenRight()));
            // The profit figure is formatted the same way and followed by a percent sign.
            sevenHitRateView.setText("盈利率" + DialogUtils.formatNumber(infoBean.getSevenProfit()) + "%");

            recommendInfoTitleView.setText(infoBean.getTitle());

            // The first match is always filled in. Only the second match depends on the data.
            firstWeekIdView.setText(infoBean.getFirstWeek());
            firstEventIdView.setText(infoBean.getFirstLeagueName());
            firstHomeTeamNameView.setText(infoBean.getFirstHomeTeam());
            firstGuestTeamNameView.setText(infoBean.getFirstAwayTeam());

            // A null or empty second event id hides the whole second-match block. Its old text
            // stays in the hidden views.
            if (TextUtils.isEmpty(infoBean.getSecondEventId())) {
                secondRecommendPredictLayout.setVisibility(View.GONE);
            } else {
                // Rows are reused, so visibility is set again here. Otherwise a row that hid the
                // block for an earlier item would stay hidden.
                secondRecommendPredictLayout.setVisibility(View.VISIBLE);
                secondWeekIdView.setText(infoBean.getSecondWeek());
                secondEventIdView.setText(infoBean.getSecondLeagueName());
                secondHomeTeamNameView.setText(infoBean.getSecondHomeTeam());
                secondGuestTeamNameView.setText(infoBean.getSecondAwayTeam());
            }

            timeDescView.setText(infoBean.getTimeDesc());
            // The price is formatPayment's text with a fixed suffix appended.
            payAmountView.setText(DialogUtils.formatPayment((infoBean.getPayment())) + "红料");
        }
    }
}
