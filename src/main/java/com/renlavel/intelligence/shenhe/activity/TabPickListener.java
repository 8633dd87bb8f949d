/*
 * Connects the tab picker to ShInformationActivity's pager. Selecting a tab switches the pager
 * after a 50 ms delay. Any tab edit, set or swap marks a pending change. When the picker then
 * hands back its list, a pending change replaces the activity's categories, refreshes the pager
 * adapter and re-attaches the tab strip.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.os.Handler;

import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.model.NewsCategoryBean;

import java.util.Iterator;
import java.util.List;

class TabPickListener implements TabPickView.TabPickCallback {
	final ShInformationActivity activity;
	/**
	 * Set by edits and cleared when applied, so a picked list with no edits since the last apply
	 * leaves the pager untouched.
	 */
	private boolean pendingSelection;

	TabPickListener(ShInformationActivity informationActivity) {
		activity = informationActivity;
		pendingSelection = false;
	}

	@Override
	public void onTabSelected(int position) {
		// Tapping the tab already shown does nothing.
		if (position != activity.mViewPager.getCurrentItem()) {
			(new Handler()).postDelayed(new TabSwitchRunnable(this, position), 50L);
		}
	}

	@Override
	public void onTabBeanChanged(int position, NewsCategoryBean newsCategory) {
		pendingSelection = true;
	}

	@Override
	public void onTabBeanSet(NewsCategoryBean newsCategory) {
		pendingSelection = true;
	}

	@Override
	public void onTabsSwapped(int start, int end) {
		pendingSelection = true;
	}

	@Override
	public void onCategoriesPicked(List<NewsCategoryBean> list) {
		if (pendingSelection) {
			pendingSelection = false;
			activity.categories = list;
			activity.pagerAdapter.notifyDataSetChanged();
			activity.mTabLayout.setViewPager(activity.mViewPager);
			// Joins category ids with commas and trims the last comma; for example, ids 3 and 7
			// give 3,7.
			StringBuilder builder = new StringBuilder();
			NewsCategoryBean category;
			for (Iterator iterator = activity.categories.iterator(); iterator.hasNext(); builder
					.append(category.getCategoryId()).append(",")) {
				category = (NewsCategoryBean) iterator.next();
			}
			builder.deleteCharAt(builder.length() - 1);
		}
	}
}
