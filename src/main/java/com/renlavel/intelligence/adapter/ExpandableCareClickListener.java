/*
 * Toggles whether a match in the expandable list is followed, swaps the star icon and shows a
 * toast. In care mode it then drops the row from the adapter; otherwise it persists the new state.
 * It works through the adapter's package-private context, groups, careMode and callback, and ends
 * by asking the callback to refresh.
 */
package com.renlavel.intelligence.adapter;

import android.view.View;

import java.util.List;

import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;

class ExpandableCareClickListener implements View.OnClickListener {
    final MatchLiveExpandableAdapter adapter;
    final MatchLiveData data;
    final  MatchLiveExpandableAdapter.ChildViewHolder holder  ;

    ExpandableCareClickListener(MatchLiveExpandableAdapter adapter,MatchLiveData data,MatchLiveExpandableAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The flag is flipped first because the icon, the toast and syncCareEvent all read the
            // new value.
            data.setCare(!data.isCare());
            if (data.isCare()) {
                ToastUtil.showToast(adapter.context, "已成功关注");
                holder.starButton.setImageResource(R.drawable.star_selected);
            } else {
                ToastUtil.showToast(adapter.context, "已取消关注");
                holder.starButton.setImageResource(R.drawable.star_unselected);
            }

            if(adapter.careMode){
                adapter.removeCareEvent(data,"zqCareEvents");
                // Removing from every group finds the row wherever it sits; groups that don't
                // contain it are left unchanged.
                for (List<MatchLiveData> group : adapter.groups) {
                    group.remove(data);
                }
                adapter.notifyDataSetChanged();
            }else{
                adapter.syncCareEvent(data,"zqCareEvents");
            }
            // If no callback was set, this throws, and the catch only prints the trace after the
            // star and storage have already changed.
            adapter.callback.onRefresh();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
