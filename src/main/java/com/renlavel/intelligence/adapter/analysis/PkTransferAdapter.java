/*
 * Lists ChangeHCBean rows as three texts: a home value, a pk value and an away value. The list
 * comes from the constructor and can be replaced through setItems, which refreshes the view.
 * getCount treats a null list as empty. getView reuses rows through a tagged PkTransferViewHolder
 * and rewrites all three texts for each position.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.ChangeHCBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * Shows handicap (pk) changes with home and away odds
 * 
 */
public class PkTransferAdapter extends BaseAdapter {
    
    private Context context;
    
    private List<ChangeHCBean> items;
    
    private LayoutInflater inflater;
    
    /**
     * The list may be null here; no rows are requested until setItems gives a list.
     */
    public PkTransferAdapter(Context context, List<ChangeHCBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    
    public void setItems(List<ChangeHCBean> items) {
        this.items = items;
        notifyDataSetChanged();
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
        PkTransferViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.analysis_pk_transfer_item, null);
            holder = new PkTransferViewHolder();
            holder.homeWinText = (TextView) convertView.findViewById(R.id.leftOdds);
            holder.pkText = (TextView) convertView.findViewById(R.id.pk);
            holder.awayWinText = (TextView) convertView.findViewById(R.id.rightOdds);
            convertView.setTag(holder);
        }
        else {
            holder = (PkTransferViewHolder) convertView.getTag();
        }
        // All three texts are rewritten on each call, so a reused row shows only this position's
        // bean.
        holder.homeWinText.setText(items.get(position).getHomeWin());
        holder.pkText.setText(items.get(position).getPk());
        holder.awayWinText.setText(items.get(position).getAwayWin());
        return convertView;
    }
    
    class PkTransferViewHolder {
        private TextView homeWinText;
        private TextView pkText;
        private TextView awayWinText;
    }
}
