/*
 * Runs on the thread whose Looper was current when it was built. Every message has the same
 * effect, whatever its what value.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.os.Handler;
import android.os.Message;

/**
 * The end of the live countdown: reloads the live data, whose result starts the next countdown
 * while the match runs.
 */
class LiveTimeHandler extends Handler {
    final AIMatchRecommend activity;

    LiveTimeHandler(AIMatchRecommend activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The flag is cleared before the reload, so the activity sees no countdown in progress
        // when the new data arrives.
        activity.isCountingDown = false;
        activity.loadLiveData();
    }
}
