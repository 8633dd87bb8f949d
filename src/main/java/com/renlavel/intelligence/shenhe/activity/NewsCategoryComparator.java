/*
 * Orders news categories by ascending move value so ShInformationActivity's category list can be
 * sorted.
 */
package com.renlavel.intelligence.shenhe.activity;

import com.renlavel.intelligence.model.NewsCategoryBean;

import java.util.Comparator;

class NewsCategoryComparator implements Comparator {
	final ShInformationActivity activity;

	NewsCategoryComparator(ShInformationActivity informationActivity) {
		activity = informationActivity;
	}

	@Override
	public int compare(Object obj, Object obj1) {
		// Both arguments are cast to NewsCategoryBean, so any other element type throws
		// ClassCastException.
		return compareMove((NewsCategoryBean) obj, (NewsCategoryBean) obj1);
	}

	/**
	 * Compares with < and > instead of subtracting, so no overflow can occur. For example, moves 2
	 * and 5 give -1, and equal moves give 0.
	 */
	public int compareMove(NewsCategoryBean categoryBean, NewsCategoryBean categoryBean1) {
		return categoryBean.getMove() < categoryBean1.getMove() ? -1 : categoryBean.getMove() > categoryBean1
				.getMove() ? 1 : 0;
	}
}
