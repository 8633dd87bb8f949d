/*
 * Animator listener that sets the given tab picker view to GONE once an animation ends, so a hide
 * animation plays fully before the view leaves the layout.
 */
package com.renlavel.intelligence.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewListener extends AnimatorListenerAdapter {
    final TabPickView view;

    HideViewListener(TabPickView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        view.setVisibility(View.GONE);
    }
}
