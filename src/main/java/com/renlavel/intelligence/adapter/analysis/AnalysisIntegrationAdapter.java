/*
 * Supplies a BaseAdapter with a fixed ten rows, each inflated from the integration item layout.
 * getView inflates a row only when no reused view is passed in. It then looks up nine TextViews
 * into an IntegrationViewHolder and stores that holder as the view's tag. A reused view instead
 * gets its holder back from the tag.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligencea.R;

/**
 * Shows integration rows
 */
public class AnalysisIntegrationAdapter extends BaseAdapter {
    
    private Context context;
    
    private LayoutInflater inflater;
    public AnalysisIntegrationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    
    @Override
    public int getCount() {
        // The row count is a constant and does not depend on any data, so the list always asks for
        // ten rows.
        return 10;
    }
    
    @Override
    public Object getItem(int position) {
        // Every position maps to null.
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegrationViewHolder holder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // TextViews are looked up once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jc_analysis_integration_item, null);
            holder = new IntegrationViewHolder();
            holder.descText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_desc);
            holder.temText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_tem);
            holder.saiText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_sai);
            holder.shengText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_sheng);
            holder.pingText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_ping);
            holder.fuText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_fu);
            holder.jingText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_jing);
            holder.loseText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_lose);
            holder.scoreText = (TextView) convertView.findViewById(R.id.zq_explain_matches_title_score);
            // Storing the holder as the tag lets the else branch skip every findViewById call when
            // this view is reused for another position.
            convertView.setTag(holder);
        } else {
            // Reused rows were built by the branch above in this adapter, so the tag holds an
            // IntegrationViewHolder.
            holder = (IntegrationViewHolder) convertView.getTag();
        }
        return convertView;
    }
    
    /**
     * Caches a row's nine TextViews so a reused row needs no new lookups.
     */
    class IntegrationViewHolder {
        private TextView descText;
        private TextView temText;
        private TextView saiText;
        private TextView shengText;
        private TextView pingText;
        private TextView fuText;
        private TextView jingText;
        private TextView loseText;
        private TextView scoreText;
    }
}
