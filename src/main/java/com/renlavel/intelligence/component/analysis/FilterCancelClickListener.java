/*
 * Closes the FilterListDialog without notifying its listener. A selectedIndex changed by grid taps
 * stays set.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class FilterCancelClickListener implements View.OnClickListener {
    final FilterListDialog owner;

    FilterCancelClickListener(FilterListDialog filterListDialog) {
        owner = filterListDialog;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.cancel();
    }
}
