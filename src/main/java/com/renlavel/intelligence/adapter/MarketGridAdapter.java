/*
 * Fills a grid with market cells, each showing a drawable and a title from a HomeTopMarketBean. A
 * tap is reported by position to the MarketItemCallback given through setItemListener. getView
 * reuses cells through MarketViewHolder and rebinds the image, title and click handler on every
 * call.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.HomeTopMarketBean;
import com.renlavel.intelligencea.R;

import java.util.List;

public class MarketGridAdapter extends BaseAdapter
{
    private List<HomeTopMarketBean> markets;
    private LayoutInflater inflater;
    MarketItemCallback itemListener;

    public MarketGridAdapter(List<HomeTopMarketBean> markets, Context context)
    {
        this.markets = markets;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // The constructor's list is kept by reference and read here directly, so it must not be
        // null.
        return markets.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null, so the callback's position is the only link back to an entry; the caller
        // maps it onto its own list.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        MarketViewHolder holder;
        if (convertView == null)
        {
            holder = new MarketViewHolder();
            convertView = inflater.inflate(R.layout.market_gridview_item, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
            holder.image = (ImageView) convertView.findViewById(R.id.marketImageView);
            holder.titleView = (TextView) convertView.findViewById(R.id.marketTitle);
            convertView.setTag(holder);
        }
        else
        {
            holder = (MarketViewHolder) convertView.getTag();
        }

        HomeTopMarketBean bean = markets.get(position);
        // The bean supplies a resource id, set as the ImageView's background rather than its
        // image.
        holder.image.setBackgroundResource(bean.getDrawable());
        holder.titleView.setText(bean.getMarketTitle());
        // setItemListener must be called before a cell is tapped, because the handler calls
        // itemListener with no null check. The captured position is this bind's, so a recycled
        // cell reports the entry it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                itemListener.onItemClick(position);
            }
        });

        return convertView;
    }

    public void setItemListener(MarketItemCallback itemListener)
    {
        this.itemListener = itemListener;
    }

    public interface MarketItemCallback
    {
        /**
         * item 点击回调
         * 
         * @param position
         *            当前位置
         */
        void onItemClick(int position);
    }

    class MarketViewHolder
    {
        private LinearLayout layout;
        private TextView titleView;
        private ImageView image;
    }
}
