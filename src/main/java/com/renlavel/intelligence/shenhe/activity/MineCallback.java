package com.renlavel.intelligence.shenhe.activity;

import com.renlavel.intelligence.shenhe.PersonalCenterAdapter;

class MineCallback implements PersonalCenterAdapter.PersonalItemListener {
	final ShTabMineActivity activity;

	MineCallback(ShTabMineActivity shTabMineActivity) {
		activity = shTabMineActivity;
	}

	@Override
	public void onItemSelected(int position, String menu) {
		// Only the menu string decides the action; position is ignored.
		activity.handleMenuClick(menu);
	}
}
