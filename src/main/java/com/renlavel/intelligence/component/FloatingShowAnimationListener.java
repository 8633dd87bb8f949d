/*
 * Keeps the owning FloatingFrameLayout's isVisibleAniRun flag true while the slide-in started by
 * FloatingShowRunnable is running; that runnable reads the flag to avoid starting a second
 * slide-in.
 */
package com.renlavel.intelligence.component;

import android.view.animation.Animation;

class FloatingShowAnimationListener implements Animation.AnimationListener {
    final FloatingShowRunnable runnable;
    @Override
    public void onAnimationStart(Animation animation) {
        runnable.layout.isVisibleAniRun = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared on end so the next run of FloatingShowRunnable can start the animation again.
        runnable.layout.isVisibleAniRun = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    FloatingShowAnimationListener(FloatingShowRunnable floatingshowrunnable) {
        super();
        this.runnable =floatingshowrunnable;
    }
}
