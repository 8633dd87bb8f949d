/*
 * Drives each step of the scrolling text carousel. At the start of the show animation it puts the
 * current mTextArray entry, and its link if there is one, on screen. At the end it schedules the
 * dismiss task three seconds later.
 */
package com.renlavel.intelligence.component;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;

class ScrollTextAnimationListener implements Animation.AnimationListener {
    final ScrollTextViewLayout layout;

    ScrollTextAnimationListener(ScrollTextViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (layout.mTextArray != null) {
            // The index wraps around. Example: with 3 entries and mIndex 3, it becomes 0, that
            // entry is shown, and mIndex is then incremented to 1. mLinkUrlArray is read at the
            // same index, so it needs at least as many entries.
            layout.mIndex %= layout.mTextArray.length;
            if (layout.bonusFlag) {
                layout.setRemindTextColor(layout.mTextArray[layout.mIndex]);
            } else {
                layout.mTextView.setText(Html.fromHtml(layout.mTextArray[layout.mIndex]));
            }
            if (layout.mLinkUrlArray != null) {
                layout.mLinkUrl = layout.mLinkUrlArray[layout.mIndex];
            }
            layout.actionTitle = layout.mTextArray[layout.mIndex];
            layout.addTurnImage();
            layout.mTextView.setVisibility(View.VISIBLE);
            layout.mIndex++;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With a single entry no dismiss is scheduled, so that text stays in place.
        if (layout.mTextArray != null && layout.mTextArray.length > 1) {
            layout.mHandler.postDelayed(layout.dismiss, 3000);
        }
    }
}
