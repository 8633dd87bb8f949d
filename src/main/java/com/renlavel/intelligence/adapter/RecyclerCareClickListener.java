/*
 * Handles a star tap in the followed-matches RecyclerView. It flips the match's care flag and
 * icon, then unfollows the match in storage, removes it from the adapter's items, and refreshes
 * both the list and the callback.
 */
package com.renlavel.intelligence.adapter;

import android.view.View;

import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;

class RecyclerCareClickListener implements View.OnClickListener {
    final MatchLiveRecyclerAdapter adapter;
    final  MatchLiveRecyclerAdapter.RecyclerChildViewHolder holder;
    final MatchLiveData data;

    RecyclerCareClickListener(MatchLiveRecyclerAdapter adapter,MatchLiveData data,MatchLiveRecyclerAdapter.RecyclerChildViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // Rows are bound with care set to true, so this flip normally yields false and the
            // unselected icon just before the row disappears.
            data.setCare(!data.isCare());
            if (data.isCare()) {
                holder.starButton.setImageResource(R.drawable.star_selected);
            } else {
                holder.starButton.setImageResource(R.drawable.star_unselected);
            }

            // Removal runs whatever the new flag is, which is why the toast below always reports
            // an unfollow.
            adapter.removeCareEvent(data,"zqCareEvents");

            adapter.items.remove(data);
            adapter.notifyDataSetChanged();
            adapter.callback.onRefresh();
            ToastUtil.showToast(adapter.context, "已取消关注");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
