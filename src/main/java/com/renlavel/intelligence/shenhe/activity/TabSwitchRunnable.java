/*
 * Delayed step from TabPickListener that moves the pager to the chosen position and records that
 * position as the activity's currentPage, so both stay in sync.
 */
package com.renlavel.intelligence.shenhe.activity;

class TabSwitchRunnable implements Runnable {
	final TabPickListener owner;
	final int position;

	TabSwitchRunnable(TabPickListener pickListener, int pos) {
		owner = pickListener;
		position = pos;
	}

	@Override
	public void run() {
		owner.activity.mViewPager.setCurrentItem(position);
		owner.activity.currentPage = position;
	}
}
