/*
 * Runs on the looper it is created on. When messages arrive, it writes the countdown text of an
 * ExpertRecommendReasonLayout from the layout's countTime field.
 */
package com.renlavel.intelligence.component.expert;

import android.os.Handler;
import android.os.Message;

import app.util.DialogUtils;

/**
 * Shows the countdown of the reason layout on the main thread: each tick the remaining time, at
 * the end (or when the countdown fails) zero.
 */
class CountDownHandler extends Handler {
    final ExpertRecommendReasonLayout layout;

    CountDownHandler(ExpertRecommendReasonLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message other than GET_TIME_SUCCESS shows the zero time.
        if (msg.what == ExpertRecommendReasonLayout.GET_TIME_SUCCESS) {
            layout.countTimeView.setText(DialogUtils.formatSeconds((int) layout.countTime));
        } else {
            layout.countTimeView.setText("00 : 00 : 00");
        }
    }
}
