/*
 * Cancel handler for FilterDialog: closes the dialog without reporting. The next show reloads the
 * saved values.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class FilterDialogCancelListener implements View.OnClickListener {
    final FilterDialog owner;

    FilterDialogCancelListener(FilterDialog filterDialog) {
        owner = filterDialog;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.cancel();
    }
}
