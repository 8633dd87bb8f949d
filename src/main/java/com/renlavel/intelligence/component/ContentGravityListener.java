/*
 * Global-layout callback that SimpleConfirmDialog registers through alignContentOnLayout; once the
 * content TextView has a laid-out width, it compares that width with the pixel width of the
 * dialog's stored content string measured with the view's own paint.
 */
package com.renlavel.intelligence.component;

import android.view.Gravity;
import android.view.ViewTreeObserver;

// Left-aligns the content when it is wider than its view or contains line breaks.
class ContentGravityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SimpleConfirmDialog dialog;

    @Override
    public void onGlobalLayout() {
        int width = dialog.contentView.getWidth();
        // Measures the stored content field rather than the text on screen, so text changed later
        // through setContent does not affect the decision; content must be non-null here.
        int contentTextWidth = (int) dialog.contentView.getPaint().measureText(dialog.content);
        if (contentTextWidth > width || dialog.content.contains("\r\n")) {
            dialog.contentView.setGravity(Gravity.LEFT);
        }
    }

    ContentGravityListener(SimpleConfirmDialog simpleconfirmdialog) {
        this.dialog = simpleconfirmdialog;

    }


}
