/*
 * Forwards a popup dismissal to the owning ImageDialog's callback, so that callback must be set
 * before the popup closes.
 */
package com.renlavel.intelligence.component;

import android.widget.PopupWindow;

class ImageDialogDismissListener implements PopupWindow.OnDismissListener {
    final ImageDialog dialog;

    ImageDialogDismissListener(ImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        dialog.callback.onDismiss();
    }
}
