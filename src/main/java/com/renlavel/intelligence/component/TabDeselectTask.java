/*
 * Delayed task that turns off the selected state of one tab's view. It keeps the listener that
 * posted it but uses only the tab.
 */
package com.renlavel.intelligence.component;

class TabDeselectTask implements Runnable {
    final TabDeselectListener parent;
    final TabPickView.TabAdapter.TabViewHolder tab;

    TabDeselectTask(TabDeselectListener parent, TabPickView.TabAdapter.TabViewHolder tab) {
        this.parent = parent;
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.tabView.setSelected(false);
    }
}
