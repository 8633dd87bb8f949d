/*
 * Supplies the Parcelable plumbing for most beans: a public requestCode, a no-argument constructor
 * for subclasses, and one shared CREATOR.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common base of the beans. requestCode is public because creators in other packages (for example
 * pay.model.PayTypeBeanCreator) set it directly. A subclass that does not override writeToParcel
 * is parcelled as this class and reads back as a plain BaseBean.
 */
public class BaseBean implements Parcelable {
	public String requestCode;

	public BaseBean() {
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only requestCode is written; BaseBeanCreator reads it back.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(requestCode);
	}

	/**
	 * A subclass without its own CREATOR, such as OrderDetailBean, inherits this public static
	 * field and unparcels as a BaseBean carrying only requestCode.
	 */
	public final static Parcelable.Creator<BaseBean> CREATOR = new BaseBeanCreator();
}
