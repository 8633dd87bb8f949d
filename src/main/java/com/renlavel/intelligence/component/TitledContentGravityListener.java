/*
 * Global-layout callback registered by TitledPopupDialog.alignContentOnLayout; it measures the
 * dialog's stored content string with the content view's paint and compares the result with the
 * view's laid-out width.
 */
package com.renlavel.intelligence.component;

import android.view.Gravity;
import android.view.ViewTreeObserver;

// Left-aligns the content when it is wider than its view or contains line breaks.
class TitledContentGravityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TitledPopupDialog dialog;

    @Override
    public void onGlobalLayout() {
        int contentWidth = dialog.contentView.getWidth();
        // Only contentView, the titled-mode content view, is checked and realigned; the
        // content-only view keeps its layout gravity. content must be non-null here.
        int contentTextWidth = (int) dialog.contentView.getPaint().measureText(dialog.content);
        if (contentTextWidth > contentWidth || dialog.content.contains("\r\n")) {
            dialog.contentView.setGravity(Gravity.LEFT);
        }
    }

    TitledContentGravityListener(TitledPopupDialog titledpopupdialog) {
        super();
        this.dialog =  titledpopupdialog;
    }
}
