/*
 * Tab change listener holding ShenHeMainActivity; a tab switch triggers no action in it.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
	final ShenHeMainActivity activity;

	TabChangeListener(ShenHeMainActivity shenHeMainActivity) {
		activity = shenHeMainActivity;
	}

	@Override
	public void onTabChanged(String tabId) {
	}
}
