/*
 * Holds one shared countdown value and an auto-update switch that both countdown tasks read and
 * decrement. It forwards each tick to every CountdownCallback along with its tag.
 */
package com.renlavel.intelligence.controller.service;

import app.base.BaseDataManager;
import app.listener.CountdownCallback;

public class CountDownService extends BaseDataManager<CountdownCallback> {
    /**
     * Shared by every running task, so a later start call overwrites the value a running task is
     * decrementing.
     */
    long countDown = 0L;
    /**
     * When false, per-second ticks are suppressed, but the final -1 is still sent.
     */
    boolean autoUpdate = true;

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void startCountDown(long countDownTime, String tag) {
        countDown = countDownTime;
        execute(new CountDownTask(this, tag));
    }

    public void startShortCountDown(long countDownTime, String tag) {
        countDown = countDownTime;
        execute(new CountDownStopTask(this, tag));
    }

    public void notifyCountDown(long remainingTime, String tag) {
        for (CountdownCallback callback : items) {
            callback.onUpdateDownCountTime(remainingTime, tag);
        }
    }
}
