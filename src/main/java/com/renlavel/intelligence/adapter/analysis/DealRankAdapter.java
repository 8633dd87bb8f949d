/*
 * Shows RankingBean rows, each with a rank, a home-versus-away team line and a transaction volume,
 * and marks one chosen row in red. setItems replaces the list and refreshes the view.
 * setSelectedRank turns a one-based rank string into the zero-based row index that getView
 * compares against. getView reuses rows through a tagged DealRankViewHolder and colors the rank
 * and value by selection. It builds the team line as markup through buildRankText and wrapColored,
 * which Html.fromHtml then parses.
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
 * Deal Rank Adapter
 * 
 */
public class DealRankAdapter extends BaseAdapter {
    
    /**
     * Stays null until setItems runs; getCount then reports zero rows, so getItem and getView are
     * not asked for any position.
     */
    private List<RankingBean> items;
    
    private Context context;
    
    private LayoutInflater inflater;
    
    // Highlight selected row
    private int selectedRank = -1;
    
    public DealRankAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Stores the given list itself, so later changes to it show at the next refresh.
     */
    public void setItems(List<RankingBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    /**
     * Converts a one-based rank to a row index: "3" becomes 2, the third row. A null or empty rank
     * leaves the previous selection. No refresh is requested here, so the highlight appears the
     * next time rows are drawn.
     */
    public void setSelectedRank(String rank) {
        if (!TextUtils.isEmpty(rank)) {
            try {
                selectedRank = Integer.valueOf(rank) - 1;
            }
            catch (Exception e) {
                // A rank that does not parse, such as "abc", is only logged, and selectedRank
                // keeps its old value.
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
        DealRankViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.analysis_bi_fa_deal_rank_item, null);
            holder = new DealRankViewHolder();
            holder.rankText = (TextView) convertView.findViewById(R.id.ranking);
            holder.teamText = (TextView) convertView.findViewById(R.id.battleTeam);
            holder.valueText = (TextView) convertView.findViewById(R.id.value);
            convertView.setTag(holder);
        }
        else {
            holder = (DealRankViewHolder) convertView.getTag();
        }
        // The position is below getCount, so it indexes a non-null list.
        RankingBean bean = items.get(position);
        // Highlight the selected row
        if (selectedRank == position) {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.app_common_red));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.app_common_red));
            holder.teamText.setText(Html.fromHtml(buildRankText(bean, true)));
        }
        else {
            holder.rankText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.valueText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.teamText.setText(Html.fromHtml(buildRankText(bean, false)));
        }
        holder.rankText.setText(bean.getRanking());
        holder.valueText.setText(bean.getTransVolume()); // Transaction volume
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
        // Joins the home name, "VS" and the away name in that order with nothing between them;
        // each piece is colored by wrapColored.
        return new StringBuffer()
                .append(wrapColored(bean.getHomeName(), "black", lighted))
                .append(wrapColored("VS", "gray", lighted))
                .append(wrapColored(bean.getAwayName(), "black", lighted)).toString();
    }
    
    /** Wraps text in a color: red when selected, otherwise black or gray */
    private static String wrapColored(String plainText, String color, boolean selected) {
        // When not selected, a color other than "black" or "gray" leaves this empty, so that piece
        // drops out of the line.
        String colorText = "";
        // Selection overrides the color argument, so all three pieces of a selected line turn red.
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
    
    class DealRankViewHolder {
        private TextView rankText;
        private TextView teamText;
        private TextView valueText;
    }
}
