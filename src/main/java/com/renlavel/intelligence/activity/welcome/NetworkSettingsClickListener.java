/*
 * Handles the network-error dialog's settings button. It opens system settings, using the general
 * settings screen above SDK level 10 and wireless settings otherwise, and then finishes the
 * StartActivity so the launch screen does not stay behind.
 */
package com.renlavel.intelligence.activity.welcome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class NetworkSettingsClickListener implements DialogInterface.OnClickListener {
    final StartActivity startActivity;

    NetworkSettingsClickListener(StartActivity startActivity) {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT > 10) { //调用系统设置
            startActivity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            startActivity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));  //无线设置
        }
        startActivity.finish();
    }
}
