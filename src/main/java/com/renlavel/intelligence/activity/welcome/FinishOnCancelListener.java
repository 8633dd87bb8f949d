/*
 * Finishes the StartActivity when its dialog is cancelled, for example with the Back key, rather
 * than leaving the launch screen open.
 */
package com.renlavel.intelligence.activity.welcome;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {


    final StartActivity startActivity;

    FinishOnCancelListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        startActivity.finish();
    }
}
