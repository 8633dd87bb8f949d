/*
 * Shows a FIFA ranking list in which each row is inflated from the fifa item layout and filled
 * with a FIFARankBean's rank, team name and points. bindItem picks one text color for the whole
 * row from the bean's mark. It passes that color with the bean to bindRankWithColor, which writes
 * the texts and then colors all three views.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.intelligence.component.analysis.AnalysisViewHolder;
import com.renlavel.intelligence.model.analysis.FIFARankBean;
import com.renlavel.intelligencea.R;

public class MatchFIFARankAdapter extends BaseAnalysisAdapter {

    public MatchFIFARankAdapter(Context context) {
        super(context);
    }

    @Override
    protected AnalysisViewHolder createAnalysisViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.jc_analysis_fifa_item, parent, false);
        return ItemViewHolder.create(context, itemView);
    }

    @Override
    public void bindItem(AnalysisViewHolder holder, int position) {
        FIFARankBean bean = (FIFARankBean) items.get(position);
        // A null entry is skipped, so a recycled row keeps whatever text and color it showed
        // before.
        if (bean != null) {
            // Mark "1" gives red text, "2" gives blue_lan1, and anything else, null included,
            // gives the common black. For example, a bean with mark "2" shows its rank, team and
            // points all in blue.
            if ("1".equals(bean.getMark())) {
                ((ItemViewHolder) holder).bindRankWithColor(bean, context.getResources().getColor(R.color
                        .common_item_text_red_color));
            } else if ("2".equals(bean.getMark())) {
                ((ItemViewHolder) holder).bindRankWithColor(bean, context.getResources().getColor(R.color.blue_lan1));
            } else {
                ((ItemViewHolder) holder).bindRankWithColor(bean, context.getResources().getColor(R.color
                        .app_common_black_text));
            }
        }
    }

    static class ItemViewHolder extends AnalysisViewHolder {

        @BindView(R.id.fifaRank)
        protected TextView fifaRank;
        @BindView(R.id.fifaCounty)
        protected TextView fifaCounty;
        @BindView(R.id.fifaScore)
        protected TextView fifaScore;

        @Override
        public void bind(Object object) {
            // Writes only the texts, so the colors stay as an earlier bindRankWithColor left them.
            bindRank((FIFARankBean) object);
        }

        public static ItemViewHolder create(Context context, View itemView) {
            return new ItemViewHolder(context, itemView);
        }

        public ItemViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        public void bindRank(FIFARankBean bean) {
            fifaRank.setText(bean.getRank());
            fifaCounty.setText(bean.getTeamName());
            fifaScore.setText(bean.getPoint());
        }

        public void bindRankWithColor(FIFARankBean bean, int color) {
            bindRank(bean);
            fifaRank.setTextColor(color);
            fifaCounty.setTextColor(color);
            fifaScore.setTextColor(color);
        }
    }
}
