/*
 * Relays the popup's dismissal to the dialog's listener field as it is at that moment, so a
 * listener must be set before the popup is dismissed.
 */
package com.renlavel.intelligence.component;

import android.widget.PopupWindow;

class PopupDismissListener
        implements PopupWindow.OnDismissListener {

    final SimpleConfirmDialog dialog;

    @Override
    public void onDismiss() {
        dialog.listener.onDismiss();
    }

    PopupDismissListener(SimpleConfirmDialog simpleconfirmdialog) {
        this.dialog = simpleconfirmdialog;
    }
}
