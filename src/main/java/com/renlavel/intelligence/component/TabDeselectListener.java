/*
 * Reacts to a tab selection within one row. Only when the holder's position equals this listener's
 * index does it reset the adapter's selection at once and clear the tab's selected state 200 ms
 * later.
 */
package com.renlavel.intelligence.component;

class TabDeselectListener implements TabPickView.TabSelectListener<TabPickView.TabAdapter.TabViewHolder> {
    final TabPickView.TabAdapter.TabRow owner1;
    final int index;

    TabDeselectListener(TabPickView.TabAdapter.TabRow owner, int index) {
        this.owner1 = owner;
        this.index = index;
    }

    @Override
    public void onSelect(TabPickView.TabAdapter.TabViewHolder v) {
        if (v.getPosition() == index) {
            owner1.adapter.tabPickView.postDelayed(new TabDeselectTask(this, v), 200);

            owner1.adapter.resetSelection();
        }
    }
}
