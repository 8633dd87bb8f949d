/*
 * Slides the floating layout in from the right and makes it visible, unless the page is moving or
 * a show animation is already running.
 */
package com.renlavel.intelligence.component;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renlavel.intelligencea.R;

class FloatingShowRunnable implements Runnable {
    final FloatingFrameLayout layout;

    FloatingShowRunnable(FloatingFrameLayout floatingframelayout) {
        this.layout =  floatingframelayout;
    }


    @Override
    public void run() {
        // isVisibleAniRun is set by FloatingShowAnimationListener, so runs posted during the
        // slide-in return without doing anything.
        if (layout.isPageMoving ||layout.isVisibleAniRun) {
            return;
        }
            // Clears any earlier animation before attaching and starting the new one.
            layout.clearAnimation();
            Animation slideAnimation = AnimationUtils.loadAnimation(layout.mContext, R.anim.fk_right_in);
            slideAnimation.setAnimationListener(new FloatingShowAnimationListener(this));
            layout.setAnimation(slideAnimation);
            layout.setVisibility(View.VISIBLE);
    }
}
