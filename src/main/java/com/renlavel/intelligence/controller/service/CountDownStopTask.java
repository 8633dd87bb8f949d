/*
 * Ticks the owner's shared countdown once a second, like CountDownTask, but stops while two
 * seconds remain. It then sends -1 to mark the end.
 */
package com.renlavel.intelligence.controller.service;

import com.renlavel.intelligence.model.QMCBoolean;

class CountDownStopTask implements Runnable {
    final CountDownService owner;
    final String tag;
    QMCBoolean runFlag;

    CountDownStopTask(CountDownService owner, String tag) {
        this.owner = owner;
        this.tag = tag;
        runFlag = new QMCBoolean(tag);
    }

    @Override
    public void run() {
        try {
            owner.runFlags.add(runFlag);
            // For example, starting at 5 the callbacks see 5, 4, 3, 2 and then -1. Starting at 1,
            // the loop runs down to 0 because the check for 2 never matches. An interrupted sleep
            // ends silently, without sending -1.
            while (runFlag != null && owner.countDown > 0L && runFlag.getIsRun()) {
                if (owner.autoUpdate) {
                    owner.notifyCountDown(owner.countDown, tag);
                }
                Thread.sleep(1000L);
                // Ends early once two seconds remain
                if (owner.countDown == 2L) {
                    break;
                }
                owner.countDown--;
            }
            owner.notifyCountDown(-1L, tag);
        } catch (Exception e) {
        }
    }
}
