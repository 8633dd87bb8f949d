/*
 * When an animation ends, sets the tab picker's top layout fully opaque, whatever alpha the
 * animation left.
 */
package com.renlavel.intelligence.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TopLayoutShowListener extends AnimatorListenerAdapter {
    final TabPickView view;

    TopLayoutShowListener(TabPickView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        view.mTopLayout.setAlpha(1);
    }
}
