/*
 * OK handler for FilterDialog: reports matchAll and spaceAll to the listener when one is set, and
 * closes the dialog in either case.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class FilterDialogOkListener implements View.OnClickListener {
    final FilterDialog owner;

    FilterDialogOkListener(FilterDialog filterDialog) {
        owner = filterDialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onFilterChanged(owner.matchAll, owner.spaceAll);
        }
        owner.dialog.cancel();
    }
}
