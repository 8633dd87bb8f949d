/*
 * Delayed task that ends the refresh state of the index screen's SmoothRefreshLayout, which it
 * reaches through the listener's activity.
 */
package com.renlavel.intelligence.shenhe.activity;

class RefreshCompleteRunnable implements Runnable {
	final RefreshListener refreshListener;

	RefreshCompleteRunnable(RefreshListener listener) {
		refreshListener = listener;
	}

	@Override
	public void run() {
		refreshListener.activity.smoothRefreshLayout.refreshComplete();
	}
}
