/*
 * Handles the network-error dialog's enter button. It continues through StartActivity.openMain
 * even without a network, shows a toast saying the network is unavailable, and finishes the launch
 * screen.
 */
package com.renlavel.intelligence.activity.welcome;

import android.content.DialogInterface;

import com.renlavel.intelligence.component.ToastUtil;

class OfflineEnterClickListener implements DialogInterface.OnClickListener {
    final StartActivity startActivity;

    OfflineEnterClickListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        startActivity.openMain();
        ToastUtil.showToast(startActivity, "网络不可用");
        startActivity.finish();
    }
}
