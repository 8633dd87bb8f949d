/*
 * OK handler for FilterListDialog: reports selectedIndex with an empty name to the listener when
 * one is set, then closes the dialog.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class FilterOkClickListener implements View.OnClickListener {
    final FilterListDialog owner;

    FilterOkClickListener(FilterListDialog filterListDialog) {
        owner = filterListDialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onFilterSelected(owner.selectedIndex, "");
        }
        owner.dialog.cancel();
    }
}
