/*
 * Handles a chosen tab index by storing it as the picker's selection and then hiding the picker.
 */
package com.renlavel.intelligence.component;

class TabSelectHandler implements TabPickView.TabSelectListener<Integer> {
    final TabPickView view;

    TabSelectHandler(TabPickView view) {
        this.view = view;
    }

    @Override
    public void onSelect(Integer value) {
        // The old index is read before it is overwritten, so both the previous and the new item
        // can be refreshed and redrawn.
        int departureIndex = view.mSelectedIndex;
        view.mSelectedIndex = value;
        view.mActiveAdapter.refreshItem(departureIndex);
        view.mActiveAdapter.refreshItem(view.mSelectedIndex);
        view.hide();
    }
}
