/*
 * Registers its run flag with the owner, then repeatedly notifies the current value, sleeps one
 * second and decrements. It stops when the value reaches zero or getIsRun turns false, and
 * finishes by sending -1.
 */
package com.renlavel.intelligence.controller.service;

import app.util.Logger;
import com.renlavel.intelligence.model.QMCBoolean;

class CountDownTask implements Runnable {
    final CountDownService owner;
    final String tag;
    QMCBoolean runFlag;

    CountDownTask(CountDownService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
        runFlag = new QMCBoolean(tag);
    }

    @Override
    public void run() {
        try {
            owner.runFlags.add(runFlag);
            // For example, starting at 3 the callbacks see 3, 2, 1 and then -1. An interrupted
            // sleep lands in the empty catch, so -1 is not sent.
            while (runFlag != null && owner.countDown > 0L && runFlag.getIsRun()) {
                if (owner.autoUpdate) {
                    owner.notifyCountDown(owner.countDown, tag);
                }
                Thread.sleep(1000L);
                owner.countDown--;
            }
            Logger.debug(tag, "updateAgainstData===");
            owner.notifyCountDown(-1L, tag);
        } catch (Exception e) {
        }
    }
}
