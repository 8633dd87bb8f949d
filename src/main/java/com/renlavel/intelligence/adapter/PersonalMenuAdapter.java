/*
 * Shows menu rows in a RecyclerView from a list of PersonalItemBean set through setItems. bindItem
 * writes each row's title, shows the phone-number view instead of the arrow on the second-to-last
 * row, and attaches a MenuClickListener that reports the row's position and key to the
 * OnItemClickListener given through setListener.
 */
package com.renlavel.intelligence.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.model.PersonalItemBean;
import com.renlavel.intelligencea.R;

import java.util.List;

public class PersonalMenuAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so that MenuClickListener can read them at tap time; the list is kept by
     * reference, so later changes to it show up on the next bind.
     */
    List<PersonalItemBean> items;
    /**
     * MenuClickListener calls this directly on every tap, so it must be set before any row can be
     * clicked.
     */
    OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((MenuViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    /**
     * set adatper data
     *
     * @param items item data
     */
    public void setItems(List<PersonalItemBean> items) {
        this.items = items;
    }

    /**
     * set adapter listener
     *
     * @param listener event callback
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * create item view holder
     *
     * @param viewType view type
     */
    public MenuViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_center_item, parent, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    /**
     * bind item data
     *
     * @param position   position of data
     */
    public void bindItem(MenuViewHolder viewHolder, int position) {

        viewHolder.titleText.setText(items.get(position).getTitle());
        // With five items, position 3 gets the phone number and no arrow. Both branches set both
        // views because holders are recycled. A list of one item has no such row, since size - 2
        // is -1.
        if (position == items.size() - 2) {
            viewHolder.phoneNumberText.setVisibility(View.VISIBLE);
            viewHolder.arrowView.setVisibility(View.GONE);
        } else {

            viewHolder.phoneNumberText.setVisibility(View.GONE);
            viewHolder.arrowView.setVisibility(View.VISIBLE);
        }
        viewHolder.rootView.setOnClickListener(new MenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Zero rows until setItems is called with a non-null list.
        return items == null?0:items.size();
    }

    /**
     * item view holder
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout containerLayout;
        private TextView subtitleText;
        private View rootView;
        private TextView titleText;
        private TextView phoneNumberText;
        private RelativeLayout normalLayout;
        //item的箭头
        private View arrowView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = (TextView) itemView.findViewById(R.id.nomal_title);
            phoneNumberText = (TextView) itemView.findViewById(R.id.phoneNumber);
            normalLayout = (RelativeLayout) itemView.findViewById(R.id.normal_layout);
            arrowView = itemView.findViewById(R.id.right_arrow);
        }
    }

    /**
     * event callback
     */
    public interface OnItemClickListener {

        /**
         * Receives the tapped row's position and the key of the item at that position.
         */
        public void onItemClick(int postion, String key);
    }
}
