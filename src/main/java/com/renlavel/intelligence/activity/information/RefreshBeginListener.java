/*
 * Reloads ActionActivity's list whenever a refresh begins, whether the user pulled or it started
 * automatically, because the autoRefresh flag is ignored.
 */
package com.renlavel.intelligence.activity.information;

import com.renlavel.intelligence.component.refreshlayout.RefreshListener;

class RefreshBeginListener extends RefreshListener {
	final ActionActivity activity;

	RefreshBeginListener(ActionActivity $mActivity) { activity = $mActivity; }

	@Override
	public void onRefreshBegin(boolean autoRefresh) { activity.loadActivities();
	}
}
