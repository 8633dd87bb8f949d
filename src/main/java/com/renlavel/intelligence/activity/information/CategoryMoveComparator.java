/*
 * Orders categories ascending by their move value for the Collections.sort call in
 * InformationActivity.initContent, casting both arguments to NewsCategoryBean.
 */
package com.renlavel.intelligence.activity.information;

import com.renlavel.intelligence.model.NewsCategoryBean;

import java.util.Comparator;

class CategoryMoveComparator implements Comparator {
	final InformationActivity activity;

	CategoryMoveComparator(InformationActivity $mActivity) { activity = $mActivity; }

	@Override
	public int compare(Object o1, Object o2) {
		// An element that is not a NewsCategoryBean throws ClassCastException here.
		return compareMoves((NewsCategoryBean) o1, (NewsCategoryBean) o2);
	}

	public int compareMoves(NewsCategoryBean o1, NewsCategoryBean o2) {
		// Compares without subtraction, so large moves cannot overflow. Moves 3, 1, 2 sort to 1,
		// 2, 3, and equal moves return 0, so they keep their input order because Collections.sort
		// is stable.
		return o1.getMove() < o2.getMove() ? -1 : (o1.getMove() > o2.getMove() ? 1 : 0);
	}
}
