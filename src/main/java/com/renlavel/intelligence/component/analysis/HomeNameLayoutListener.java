/*
 * Adjusts MatchHeaderAnimator's home name start X, end X and recorded width when the home name's
 * measured width changes, then reapplies its position through updateHomeName.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class HomeNameLayoutListener implements View.OnLayoutChangeListener {
    final MatchHeaderAnimator owner;

    HomeNameLayoutListener(MatchHeaderAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (owner.homeTeamName.getMeasuredWidth() != owner.homeNameWidth) {
            int diff = owner.homeTeamName.getMeasuredWidth() - owner.homeNameWidth;
            owner.homeNameStartX = owner.homeNameStartX - diff / 2;
            // The end X keeps the right edge fixed, so it moves by the full growth, while the
            // start keeps the centre and moves by half.
            owner.homeNameEndX = owner.homeNameEndX - diff;
            owner.homeNameWidth = owner.homeTeamName.getMeasuredWidth();
            owner.updateHomeName();

        }
    }
}
