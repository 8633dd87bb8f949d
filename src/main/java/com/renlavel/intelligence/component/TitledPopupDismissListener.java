/*
 * Relays the popup's dismissal to the TitledPopupDialog's listener field as it is at that moment,
 * so showDialog must have been given a non-null listener.
 */
package com.renlavel.intelligence.component;

import android.widget.PopupWindow;

class TitledPopupDismissListener implements PopupWindow.OnDismissListener {
    final TitledPopupDialog dialog;

    @Override
    public void onDismiss() {
        dialog.listener.onDismiss();
    }

    TitledPopupDismissListener(TitledPopupDialog titledpopupdialog) {
        this.dialog = titledpopupdialog;
    }
}
