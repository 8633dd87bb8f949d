/*
 * Copies each animated value into CircleProgressBar.progress and requests a redraw, so the bar
 * repaints once per animation frame.
 */
package com.renlavel.intelligence.component.analysis;

import android.animation.ValueAnimator;

class CircleProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressBar bar;

    CircleProgressAnimatorListener(CircleProgressBar circleProgressBar) {
        bar = circleProgressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float-valued animator such as ValueAnimator.ofFloat; any other value
        // type throws ClassCastException.
        bar.progress = (Float) animator.getAnimatedValue();
        bar.postInvalidate();
    }
}
