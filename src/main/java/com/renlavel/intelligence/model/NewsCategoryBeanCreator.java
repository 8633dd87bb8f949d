/*
 * Rebuilds a NewsCategoryBean from a Parcel by reading four strings and then four ints, and
 * allocates typed arrays.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsCategoryBeanCreator implements
		Parcelable.Creator<NewsCategoryBean> {

	// 重写的方法
	@Override
	public NewsCategoryBean createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public NewsCategoryBean[] newArray(int size) {
		return createArray(size);
	}

	public NewsCategoryBean readFromParcel(Parcel source) {
		NewsCategoryBean newsCategory = new NewsCategoryBean();
		newsCategory.categoryId = source.readString();
		newsCategory.title = source.readString();
		newsCategory.type = source.readString();
		newsCategory.url = source.readString();
		// Strings come first and ints after. The writer must emit the same types in the same
		// sequence, so moving an int read ahead of a string read would misalign every later value.
		newsCategory.move = source.readInt();
		newsCategory.sort = source.readInt();
		newsCategory.isActived = source.readInt();
		newsCategory.showFlag = source.readInt();
		return newsCategory;
	}

	public NewsCategoryBean[] createArray(int size) {
		return new NewsCategoryBean[size];
	}

}
