/*
 * Lists OddsDetailBean rows, each showing three values, an update time and up or down markers for
 * the first and third value. The list can be given to the constructor and replaced later through
 * setItems, which refreshes the view. getView reuses rows through a tagged OddsDetailViewHolder
 * and writes the bean's texts. It then styles the first and third value from their updown codes.
 * "2" gives a down arrow in green and "1" an up arrow in red, both bold; any other code clears the
 * arrow and restores normal text.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.intelligence.model.analysis.OddsDetailBean;
import com.renlavel.intelligencea.R;

import java.util.List;

/**
 * Shows odds changes over time
 * 
 */
public class OddsDetailAdapter extends BaseAdapter {
    
    private List<OddsDetailBean> items;
    
    private Context context;
    
    private LayoutInflater inflater;
    
    /**
     * The list may be null; getCount then reports no rows until setItems supplies one.
     */
    public OddsDetailAdapter(Context context, List<OddsDetailBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }
    
    /**
     * Keeps the given list itself and asks the list view to redraw.
     */
    public void setItems(List<OddsDetailBean> items) {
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
        OddsDetailViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_odds_detail, null);
            holder = new OddsDetailViewHolder();
            holder.spText = (TextView) convertView.findViewById(R.id.current_sheng_cent);
            holder.pkText = (TextView) convertView.findViewById(R.id.current_ping_cent);
            holder.xpText = (TextView) convertView.findViewById(R.id.current_fu_cent);
            holder.spArrow = (TextView) convertView.findViewById(R.id.first_arrow);
            holder.secondArrow = (TextView) convertView.findViewById(R.id.second_arrow);
            holder.xpArrow = (TextView) convertView.findViewById(R.id.three_arrow);
            holder.updateTimeText = (TextView) convertView.findViewById(R.id.lastUpdateTime);
            convertView.setTag(holder);
        }
        else {
            holder = (OddsDetailViewHolder) convertView.getTag();
        }
        
        // Texts are set on every call, so a reused row never shows the previous position's values.
        OddsDetailBean bean = items.get(position);
        holder.spText.setText(bean.getSp());
        holder.pkText.setText(bean.getPk());
        holder.xpText.setText(bean.getXp());
        holder.updateTimeText.setText(bean.getUpdateTime());
        // Set the state of SP (up and down, green and red)
        if ("2".equals(bean.getSpUpdown())) {
            // Code "2" is the down case: down arrow, green text, bold.
            holder.spArrow.setBackgroundResource(R.drawable.downarrow);
            holder.spText.setTextColor(context.getResources().getColor(R.color.sign_green));
            holder.spText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if ("1".equals(bean.getSpUpdown())) {
            // Code "1" is the up case: up arrow, red text, bold.
            holder.spArrow.setBackgroundResource(R.drawable.uparrow);
            holder.spText.setTextColor(context.getResources().getColor(R.color.sign_red));
            holder.spText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else {
            // Resource 0 removes the background, clearing any arrow a reused row still shows;
            // color and typeface are reset for the same reason.
            holder.spArrow.setBackgroundResource(0);
            holder.spText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.spText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Set the state of XP (up and down, green and red)
        if ("2".equals(bean.getXpUpdown())) {
            // Same three cases as above, applied to the third value and its own arrow.
            holder.xpArrow.setBackgroundResource(R.drawable.downarrow);
            holder.xpText.setTextColor(context.getResources().getColor(R.color.sign_green));
            holder.xpText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if ("1".equals(bean.getXpUpdown())) {
            holder.xpArrow.setBackgroundResource(R.drawable.uparrow);
            holder.xpText.setTextColor(context.getResources().getColor(R.color.sign_red));
            holder.xpText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else {
            // A null or unknown code leaves the third value with no arrow and plain text, as for
            // the first value.
            holder.xpArrow.setBackgroundResource(0);
            holder.xpText.setTextColor(context.getResources().getColor(R.color.jc_xi_data_text));
            holder.xpText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return convertView;
    }
    
    class OddsDetailViewHolder {
        private TextView spText;
        private TextView pkText;
        private TextView xpText;
        private TextView spArrow;
        private TextView secondArrow;
        private TextView xpArrow;
        private TextView updateTimeText;
    }
}
