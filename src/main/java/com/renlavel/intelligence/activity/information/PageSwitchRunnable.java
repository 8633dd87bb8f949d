/*
 * Switches the pager to a chosen page and records that page in currentPage. TabPickHandler posts
 * it with a 50 ms delay.
 */
package com.renlavel.intelligence.activity.information;

class PageSwitchRunnable implements Runnable {
	final TabPickHandler listener;

	final int page;

	PageSwitchRunnable(TabPickHandler $listener, int $page) {
		listener = $listener; page = $page;
	}

	@Override
	public void run() {
		// Both writes go through the handler's activity field.
		listener.activity.mViewPager.setCurrentItem(page);
		listener.activity.currentPage = page;
	}
}
