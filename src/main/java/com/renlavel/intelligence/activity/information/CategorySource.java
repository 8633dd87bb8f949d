/*
 * Supplies the tab picker with the activity's category list.
 * InformationActivity.getTabPickerManager creates it once and hands it to TabPickView.
 */
package com.renlavel.intelligence.activity.information;

import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.model.NewsCategoryBean;

import java.util.List;

class CategorySource extends TabPickView.TabPickerAdapter {
	final InformationActivity activity;

	CategorySource(InformationActivity $mActivity) { activity = $mActivity; }

	@Override
	public List<NewsCategoryBean> getCategories() {
		// Returns the activity's field itself, so after TabPickHandler replaces
		// activity.categories the next call yields the new list.
		return activity.categories;
	}

	@Override
	public List<NewsCategoryBean> getRecentCategories() {
		return null;
	}

	@Override
	public void saveCategories(List<NewsCategoryBean> recentCategories) { }
}
