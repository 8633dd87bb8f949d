/*
 * Delayed task that starts the scrolling text's dismiss animation, but only if the layout's
 * isLastScroll flag is still set when it runs.
 */
package com.renlavel.intelligence.component;

class ScrollDismissTask implements Runnable {
    final ScrollTextViewLayout layout;

    ScrollDismissTask(ScrollTextViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.isLastScroll) {
            layout.disMissAnimation();
        }
    }
}
