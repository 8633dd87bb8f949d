/*
 * Opens the link of the tapped row: the click position indexes the activity's decryptInfos list,
 * and that entry's URL is passed to openLink.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.view.View;

import com.renlavel.intelligence.adapter.DecryptInfoAdapter;

class DecryptItemClickListener implements DecryptInfoAdapter.DecryptItemCallback {
	final ShTabDecryptActivity activity;

	DecryptItemClickListener(ShTabDecryptActivity shTabDecryptActivity) {
		activity = shTabDecryptActivity;
	}

	@Override
	public void onItemClick(View view, int position) {
		activity.openLink(activity.decryptInfos.get(position).getUrl());
	}
}
