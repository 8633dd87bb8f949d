/*
 * Binds DecryptInfoBean entries to RecyclerView rows, each with a title, a description and a local
 * drawable icon. onCreateViewHolder inflates a row, and DecryptViewHolder looks up its three views
 * once. onBindViewHolder fills those views and forwards a row tap to the DecryptItemCallback given
 * through setItemListener.
 */
package com.renlavel.intelligence.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligence.model.DecryptInfoBean;
import com.renlavel.intelligencea.R;

import java.util.List;

public class DecryptInfoAdapter extends RecyclerView.Adapter<DecryptInfoAdapter.DecryptViewHolder> {

    private List<DecryptInfoBean> items;
    DecryptItemCallback itemListener;
    private Context context;

    /**
     * The raw List is kept by reference and each element is read as a DecryptInfoBean, so it must
     * hold only that type; getItemCount reads its size directly, so it cannot be null.
     */
    public DecryptInfoAdapter(List items, Context context) {
        this.items = items;
        this.context= context;
    }

    public void setItemListener(DecryptItemCallback itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public DecryptInfoAdapter.DecryptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.decrypt_item_layout, null);
        return new DecryptViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DecryptInfoAdapter.DecryptViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        holder.descView.setText(items.get(position).getDesTitle());
        // The bean supplies a resource id, so the icon is set synchronously with no image loading.
        holder.iconView.setImageResource(items.get(position).getDrawableId());
        // setItemListener must be called before any row is tapped, because the handler calls
        // itemListener with no null check; the position passed is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DecryptViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView descView;
        ImageView iconView;

        /**
         * Looks the three child views up once per created holder, so binding only sets their
         * contents.
         */
        public DecryptViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.mTitle);
            descView = (TextView) view.findViewById(R.id.desTitle);
            iconView = (ImageView) view.findViewById(R.id.itemIcon);
        }
    }

    public interface DecryptItemCallback {
        /**
         * item click 回调
         * 
         * @param view 被点击的view
         * @param position 点击的位置
         */
        void onItemClick(View view, int position);
    }
}
