/*
 * Shows RankingBean rows with a rank, a home-versus-away team line, a deal amount and a
 * profit-or-loss value, and marks one chosen row in red. setItems swaps the list and refreshes the
 * view. setSelectedRank maps a one-based rank string to the zero-based row index that getView
 * checks. getView reuses rows through a tagged ProfitRankViewHolder and colors the three number
 * texts by selection. It builds the team line as markup through buildRankText and wrapColored for
 * Html.fromHtml.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.AppHelper;

import com.renlavel.intelligence.model.analysis.RankingBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * Profit loss rank adapter
 * 
 */
public class ProfitRankAdapter extends BaseAdapter {
    
    /**
     * Null until setItems runs; getCount then gives zero, so no row is requested.
     */
    private List<RankingBean> items;
    
    private Context context;
    
    private LayoutInflater inflater;
    
    // Selected line number
    private int selectedRank = -1;
    
    public ProfitRankAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Keeps the passed list itself, so later edits to it appear on the next redraw.
     */
    public void setItems(List<RankingBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    /**
     * Rank "1" selects position 0 and "5" selects position 4. A null or empty string changes
     * nothing. Nothing is redrawn here, so the new highlight shows when rows are next bound.
     */
    public void setSelectedRank(String rank) {
        if (!TextUtils.isEmpty(rank)) {
            try {
                selectedRank = Integer.valueOf(rank) - 1;
            }
            catch (Exception e) {
                // An unparsable rank is only logged, and the earlier selection stays.
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfitRankViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.analysis_bi_fa_profit_rank_item, null);
            holder = new ProfitRankViewHolder();
            holder.rankText = (TextView) convertView.findViewById(R.id.ranking);
            holder.teamText = (TextView) convertView.findViewById(R.id.battleTeam);
            holder.dealAmountText = (TextView) convertView.findViewById(R.id.dealAmount);
            holder.profitLossText = (TextView) convertView.findViewById(R.id.profitLoss);
            convertView.setTag(holder);
        }
        else {
            holder = (ProfitRankViewHolder) convertView.getTag();
        }
        // The position is always under getCount, so the list is non-null here.
        RankingBean bean = items.get(position);
        // Highlight the selected row
        if (selectedRank == position) {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.app_common_red));
            holder.dealAmountText.setTextColor(context.getResources().getColor(R.color.app_common_red));
            holder.profitLossText.setTextColor(context.getResources().getColor(R.color.app_common_red));
            holder.teamText.setText(Html.fromHtml(buildRankText(bean, true)));
        }
        else {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.dealAmountText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.profitLossText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.teamText.setText(Html.fromHtml(buildRankText(bean, false)));
        }
        holder.rankText.setText(bean.getRanking());
        holder.dealAmountText.setText(bean.getTransVolume());
        // The profit-or-loss column shows the bean's banker options value, while the deal amount
        // shows its transaction volume.
        holder.profitLossText.setText(bean.getBankerOptions());
        return convertView;
    }
    
    /**
     * Build text
     * 
     * @param bean
     * @param lighted
     *            Whether the row is selected
     * @return
     */
    private String buildRankText(RankingBean bean, boolean lighted) {
        // Produces home name, then "VS", then away name with no separators, each piece colored by
        // wrapColored.
        return new StringBuffer()
                .append(wrapColored(bean.getHomeName(), "black", lighted))
                .append(wrapColored("VS", "gray", lighted))
                .append(wrapColored(bean.getAwayName(), "black", lighted)).toString();
    }
    
    /** Wraps text in a color: red when selected, otherwise black or gray */
    private static String wrapColored(String plainText, String color, boolean selected) {
        // Stays empty for an unselected piece whose color is neither "black" nor "gray", so that
        // piece is left out.
        String colorText = "";
        // Selection wins over the color argument, turning every piece of the line red.
        if (selected) {
            // Selected
            colorText = AppHelper.colorText(plainText, "#ff0000");
        }
        else if ("black".equals(color)) {
            colorText = AppHelper.colorText(plainText, "#333333");
        }
        else if ("gray".equals(color)) {
            colorText = AppHelper.colorText(plainText, "#999999");
        }
        return colorText;
    }
    
    class ProfitRankViewHolder {
        private TextView rankText;
        private TextView teamText;
        private TextView dealAmountText;
        private TextView profitLossText;
    }
}
