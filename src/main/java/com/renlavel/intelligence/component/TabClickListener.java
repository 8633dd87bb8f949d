/*
 * Click handler for a tab cell. It reads the TabViewHolder stored as the view's tag, marks its tab
 * view selected and passes the holder's position to the adapter's listener. The click is ignored
 * when the tag or the listener is null.
 */
package com.renlavel.intelligence.component;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabPickView.TabAdapter adapter;

    TabClickListener(TabPickView.TabAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        TabPickView.TabAdapter.TabViewHolder holder = (TabPickView.TabAdapter.TabViewHolder) view.getTag();
        if (holder != null && adapter.listener != null) {
            holder.tabView.setSelected(true);
            adapter.listener.onSelect(holder.getPosition());
        }
    }
}
