/*
 * Pull-to-refresh handler for the index screen. It requests the advert and the index info again,
 * then ends the refresh on a timer, not when the replies arrive.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.os.Handler;


class RefreshListener extends com.renlavel.intelligence.component.refreshlayout.RefreshListener {
	final ShenheTabIndexActivity activity;

	RefreshListener(ShenheTabIndexActivity shenheTabIndexActivity) {
		activity = shenheTabIndexActivity;
	}

	@Override
	public void onRefreshBegin(boolean isRefresh) {
		// Hot matches are not requested here; only initListeners requests them.
		activity.requestAdvert();
		activity.requestIndexInfo();
		// Stop the refresh animation after a fixed delay
		(new Handler()).postDelayed(new RefreshCompleteRunnable(this), 2000L);
	}
}
