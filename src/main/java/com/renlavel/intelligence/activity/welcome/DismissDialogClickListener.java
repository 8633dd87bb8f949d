/*
 * Handles a dialog button press by dismissing the dialog and then finishing the StartActivity that
 * owns it, which closes the launch screen.
 */
package com.renlavel.intelligence.activity.welcome;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final StartActivity startActivity;

    DismissDialogClickListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity.finish();
    }
}
