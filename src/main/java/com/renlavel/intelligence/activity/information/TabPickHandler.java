/*
 * Reacts to the tab picker. A tap on a tab switches the pager after a 50 ms delay, while any edit
 * to the tab beans or their order only sets pendingSelection. When the picker hands back its final
 * list, onCategoriesPicked installs it on the activity only if such an edit happened, then
 * refreshes the adapter and re-attaches the pager to the tab strip.
 */
package com.renlavel.intelligence.activity.information;

import android.os.Handler;

import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.model.NewsCategoryBean;

import java.util.List;

class TabPickHandler implements TabPickView.TabPickCallback {
	final InformationActivity activity;

	/**
	 * Set by any bean change, set or swap, and cleared once the picked list is applied. Picking
	 * with no edits therefore leaves the activity untouched.
	 */
	private boolean pendingSelection;

	TabPickHandler(InformationActivity $mActivity) {
		activity = $mActivity;
		pendingSelection = false;
	}

	@Override
	public void onTabSelected(int tabIndex) {
		// Tapping the tab already shown does nothing. Otherwise a Handler on the calling thread's
		// looper runs PageSwitchRunnable 50 ms later.
		if (tabIndex != activity.mViewPager.getCurrentItem())
			new Handler().postDelayed(new PageSwitchRunnable(this, tabIndex), 50);
	}

	@Override
	public void onTabBeanChanged(int oldBeanPos, NewsCategoryBean newBean) {
		pendingSelection = true;
	}

	@Override
	public void onTabBeanSet(NewsCategoryBean aBean) {
		pendingSelection = true;
	}

	@Override
	public void onTabsSwapped(int oldPos, int newPos) {
		pendingSelection = true;
	}

	@Override
	public void onCategoriesPicked(List<NewsCategoryBean> beans) {
		if (pendingSelection) {
			pendingSelection = false;
			activity.categories = beans;
			activity.adapter.notifyDataSetChanged();
			// Re-attaching the pager lets the tab layout lay out tabs for the new list.
			activity.mTabLayout.setViewPager(activity.mViewPager);
			StringBuilder categoryStrBuilder = new StringBuilder();
			for (NewsCategoryBean bean : activity.categories) {
				categoryStrBuilder.append(bean.getCategoryId())
						.append(",");
			}
			// Drops the trailing comma, so ids 3 and 7 give "3,7". An empty list makes this
			// deleteCharAt(-1), which throws StringIndexOutOfBoundsException.
			categoryStrBuilder.deleteCharAt(categoryStrBuilder.length() - 1);
		}
	}

}
