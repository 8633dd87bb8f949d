/*
 * Fills standings rows from ScoreBoardBean entries. createAnalysisViewHolder inflates the
 * integration item layout, and bindItem chooses a row color from the bean's type and passes the
 * bean and color to bindScoreBoardWithColor. That method first writes all nine columns through
 * bindScoreBoard and then gives each of the nine views the same text color, so a row bound through
 * bindItem is a single color. The plain bind entry point writes only the texts and leaves the
 * colors alone.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligence.model.analysis.ScoreBoardBean;
import com.renlavel.intelligencea.R;

/**
 * 积分榜
 */
public class MatchIntegralAdapter extends BaseAnalysisAdapter {

    public MatchIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.jc_analysis_integration_item, parent, false);
        return ItemViewHolder.create(context, itemView);
    }

    @Override
    public void bindItem(AnalysisViewHolder holder, int position) {
        // Every entry in items must be a ScoreBoardBean, or this cast throws ClassCastException.
        ScoreBoardBean bean = (ScoreBoardBean) items.get(position);
        // A null entry leaves the recycled row untouched, with its earlier texts and color.
        if (bean != null) {
            // Type "1" colors the row red, "2" gives blue_lan1, and anything else, null included,
            // gives black. For example, a bean of type "1" shows all nine columns in red.
            if ("1".equals(bean.getType())) {
                ((ItemViewHolder) holder).bindScoreBoardWithColor(bean, context.getResources()
                        .getColor(R.color.common_item_text_red_color));
            } else if ("2".equals(bean.getType())) {
                ((ItemViewHolder) holder).bindScoreBoardWithColor(bean, context.getResources().getColor(R.color
                        .blue_lan1));
            } else {
                ((ItemViewHolder) holder).bindScoreBoardWithColor(bean, context.getResources()
                        .getColor(R.color.app_common_black_text));
            }
        }
    }

    static class ItemViewHolder extends AnalysisViewHolder {

        @BindView(R.id.zq_explain_matches_title_desc)
        protected TextView ranking;
        @BindView(R.id.zq_explain_matches_title_tem)
        protected TextView teamName;
        @BindView(R.id.zq_explain_matches_title_sheng)
        protected TextView win;
        @BindView(R.id.zq_explain_matches_title_ping)
        protected TextView standoff;
        @BindView(R.id.zq_explain_matches_title_fu)
        protected TextView lose;
        @BindView(R.id.zq_explain_matches_title_score)
        protected TextView integral;
        @BindView(R.id.zq_explain_matches_title_sai)
        protected TextView matchCount;
        @BindView(R.id.zq_explain_matches_title_jing)
        protected TextView goalBall;
        @BindView(R.id.zq_explain_matches_title_lose)
        protected TextView lossBall;

        @Override
        public void bind(Object object) {
            // Leaves the text colors as the last colored bind set them.
            bindScoreBoard((ScoreBoardBean) object);
        }

        public static ItemViewHolder create(Context context, View itemView) {
            return new ItemViewHolder(context, itemView);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Writes each getter's value straight into its view. A null bean makes the first call
         * throw NullPointerException.
         */
        public void bindScoreBoard(ScoreBoardBean bean) {
            ranking.setText(bean.getRanking());
            teamName.setText(bean.getTeamName());
            matchCount.setText(bean.getMatchCount());
            win.setText(bean.getWin());
            standoff.setText(bean.getStandoff());
            lose.setText(bean.getLose());
            integral.setText(bean.getIntegral());
            goalBall.setText(bean.getGoalBall());
            lossBall.setText(bean.getLossBall());

        }

        /**
         * Texts are written before colors, and all nine views receive the same color value.
         */
        public void bindScoreBoardWithColor(ScoreBoardBean bean, int color) {
            bindScoreBoard(bean);
            ranking.setTextColor(color);
            teamName.setTextColor(color);
            matchCount.setTextColor(color);
            win.setTextColor(color);
            standoff.setTextColor(color);
            lose.setTextColor(color);
            integral.setTextColor(color);
            goalBall.setTextColor(color);
            lossBall.setTextColor(color);
        }
    }

}
