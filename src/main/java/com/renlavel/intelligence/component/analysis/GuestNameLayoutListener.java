/*
 * Keeps MatchHeaderAnimator's recorded guest name width and start X in step when the guest name
 * view's measured width changes after a layout pass, then reapplies its position.
 */
package com.renlavel.intelligence.component.analysis;

import android.view.View;

class GuestNameLayoutListener implements View.OnLayoutChangeListener {

    final MatchHeaderAnimator owner;

    GuestNameLayoutListener(MatchHeaderAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (owner.guestTeamName.getMeasuredWidth() != owner.guestNameWidth) {
            int diff = owner.guestTeamName.getMeasuredWidth() - owner.guestNameWidth;
            // Moving the start left by half the growth keeps the name's centre fixed: a change
            // from 100 to 140 px moves it 20 px left.
            owner.guestNameStartX = owner.guestNameStartX - diff / 2;
            owner.guestNameWidth = owner.guestTeamName.getMeasuredWidth();
            owner.updateGuestName();
        }
    }
}
