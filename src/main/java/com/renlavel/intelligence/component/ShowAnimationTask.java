/*
 * Runnable that starts the scrolling text layout's show animation, for posting so it runs later.
 */
package com.renlavel.intelligence.component;

class ShowAnimationTask implements Runnable {
    final ScrollTextViewLayout layout;

    ShowAnimationTask(ScrollTextViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.ShowAnimation();
    }
}
