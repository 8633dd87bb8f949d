/*
 * Forwards a personal-menu tap to ShTabMineActivity.handleMenuClick, passing the menu string and
 * not the position.
 */
package com.renlavel.intelligence.shenhe.activity;

import com.renlavel.intelligence.adapter.PersonalMenuAdapter;

class MineCallback implements PersonalMenuAdapter.OnItemClickListener {
	final ShTabMineActivity activity;

	MineCallback(ShTabMineActivity shTabMineActivity) {
		activity = shTabMineActivity;
	}

	@Override
	public void onItemClick(int position, String menu) {
		activity.handleMenuClick(menu);
	}
}
