/*
 * Describes one selectable pay type for display and can cross a Parcel. The fields are written by
 * writeToParcel and read back in the same order by PayTypeBeanCreator, which is exposed as
 * CREATOR. The checked and show-description flags are not written, so a bean rebuilt from a Parcel
 * has them back at false and true.
 */
package com.renlavel.intelligence.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.intelligence.model.BaseBean;

public class PayTypeBean extends BaseBean {
	String chargeIcon;
	String chargeName;
	String description;
	String type;
	String marketingIconType;
	String isNameCheck;
	String rechargeType;
	int defaultIcon = 0;
	private boolean isChecked;
	private boolean isShowDesc = true;

	/**
	 * This is a separate string, unrelated to the isShowDesc flag, even though both share the
	 * setShowDesc name through overloading.
	 */
	String  showDesc ;
	public boolean isShowDesc() {
		return isShowDesc;
	}

	public void setShowDesc(boolean isShowDesc) {
		this.isShowDesc = isShowDesc;
	}

	public String getShowDesc() {
		return showDesc;
	}

	public void setShowDesc(String showDesc) {
		this.showDesc = showDesc;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getIsNameCheck() {
		return isNameCheck;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setIsNameCheck(String isNameCheck) {
		this.isNameCheck = isNameCheck;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getChargeName() {
		return chargeName;
	}

	public String getChargeIcon() {
		return chargeIcon;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getMarketingIconType() {
		return marketingIconType;
	}

	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}

	public void setChargeIcon(String chargeIcon) {
		this.chargeIcon = chargeIcon;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMarketingIconType(String marketingIconType) {
		this.marketingIconType = marketingIconType;
	}

	public void setDefaultIcon(int type) {
		this.defaultIcon = type;
	}

	public int getDefaultIcon() {
		return this.defaultIcon;
	}

	@Override
	public int describeContents() {

		// Returns 0 because no file descriptors are among the written values.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// requestCode comes from BaseBean. This write order must match the read order in
		// PayTypeBeanCreator field for field, or values land in the wrong fields.
		out.writeString(requestCode);
		out.writeString(chargeName);
		out.writeString(chargeIcon);
		out.writeString(description);
		out.writeString(type);
		out.writeString(marketingIconType);
		out.writeString(isNameCheck);
		out.writeString(rechargeType);
		out.writeInt(defaultIcon);
		out.writeString(showDesc);

	}

	public static final Parcelable.Creator<PayTypeBean> CREATOR = new PayTypeBeanCreator();
}
