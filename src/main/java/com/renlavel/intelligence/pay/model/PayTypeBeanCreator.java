/*
 * Rebuilds PayTypeBean objects from a Parcel for PayTypeBean.CREATOR, with createFromParcel and
 * newArray delegating to the two named helpers.
 */
package com.renlavel.intelligence.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayTypeBeanCreator implements Parcelable.Creator<PayTypeBean>{

	public PayTypeBean createPayTypeBean(Parcel in) {
		PayTypeBean ptb = new PayTypeBean();
		// Reads follow the order of writeToParcel exactly, and isChecked and isShowDesc keep their
		// field defaults.
		ptb.requestCode = in.readString();
		ptb.chargeName = in.readString();
		ptb.chargeIcon = in.readString();
		ptb.description = in.readString();
		ptb.type = in.readString();
		ptb.marketingIconType = in.readString();
		ptb.isNameCheck = in.readString();
		ptb.rechargeType = in.readString();
		ptb.defaultIcon = in.readInt();
		ptb.showDesc = in.readString();
		return ptb;
	}
	/**
	 * Returns an array of nulls of the requested size.
	 */
	public PayTypeBean[] newPayTypeArray(int size) {
		return new PayTypeBean[size];
	}

	@Override
	public PayTypeBean createFromParcel(Parcel source) {
		return createPayTypeBean(source);
	}
	@Override
	public PayTypeBean[] newArray(int size) {
		return newPayTypeArray(size);
	}

}
