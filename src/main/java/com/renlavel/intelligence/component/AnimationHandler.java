/*
 * Dispatches handler messages to a ScrollTextViewLayout by their arg1 code: 1 runs its open
 * animation, 2 runs its close animation, and any other value is ignored.
 */
package com.renlavel.intelligence.component;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {

    final ScrollTextViewLayout layout;

    AnimationHandler(ScrollTextViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                layout.animationOpen();
                break;
            case 2:
                layout.animationClose();
                break;
            default:
                break;
        }
    }
}
