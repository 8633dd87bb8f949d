/*
 * Supplies the tab picker with ShInformationActivity's categories. It returns null for recent
 * categories and stores nothing when the picker saves a new order.
 */
package com.renlavel.intelligence.shenhe.activity;

import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.model.NewsCategoryBean;

import java.util.List;

class TabPickAdapter extends TabPickView.TabPickerAdapter {
	final ShInformationActivity activity;

	TabPickAdapter(ShInformationActivity informationActivity) {
		activity = informationActivity;
	}

	@Override
	public List<NewsCategoryBean> getCategories() {
		// Returns the activity's current list reference, so a reassignment in TabPickListener is
		// seen on the next call.
		return activity.categories;
	}

	@Override
	public List<NewsCategoryBean> getRecentCategories() {
		return null;
	}

	@Override
	public void saveCategories(List<NewsCategoryBean> arraylist) {
	}
}
