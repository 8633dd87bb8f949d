/*
 * When an animation ends, moves the tab picker's recycler view back to zero vertical translation,
 * dropping any offset the animation left.
 */
package com.renlavel.intelligence.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecyclerResetListener extends AnimatorListenerAdapter {
    final TabPickView view;

    RecyclerResetListener(TabPickView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        view.mRecyclerView.setTranslationY(0);
    }
}
