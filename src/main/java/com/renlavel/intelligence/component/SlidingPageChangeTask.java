/*
 * Runnable that reports the page position fixed at construction to the sliding view's
 * pageChangeListener, reached through the listener it was created with.
 */
package com.renlavel.intelligence.component;

class SlidingPageChangeTask implements Runnable {
    final SlidingView.MyOnPageChangeListener listener;
    final int position;

    SlidingPageChangeTask(SlidingView.MyOnPageChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        listener.slidingView.pageChangeListener.SlidingViewPageChange(position);
    }
}
