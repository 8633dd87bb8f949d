/*
 * Listener for the text's dismiss animation. At the start it removes the turn image. At the end it
 * lays the text view out again and starts the show animation, which closes the carousel loop with
 * ScrollTextAnimationListener.
 */
package com.renlavel.intelligence.component;

import android.view.animation.Animation;

class ScrollTextResetListener implements Animation.AnimationListener {
    final ScrollTextViewLayout layout;

    ScrollTextResetListener(ScrollTextViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        layout.removeTurnImage();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int left = layout.mTextView.getLeft();
        int top = layout.mTextView.getTop() - layout.mTextHight;
        int width = layout.mTextView.getWidth();
        int height = layout.mTextView.getHeight();
        // The animation is cleared first so its final transform no longer applies. The view is
        // then placed one mTextHight higher than its current top.
        layout.mTextView.clearAnimation();
        layout.mTextView.layout(left, top, left + width, top + height);
        layout.ShowAnimation();
    }
}
