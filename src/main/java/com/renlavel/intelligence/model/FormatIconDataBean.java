/*
 * Carries one icon entry and flattens it into a Parcel for Android's Parcelable mechanism.
 * writeToParcel writes the inherited requestCode and then each of its own fields in a fixed order.
 * The static CREATOR, a FormatIconDataBeanCreator, reads them back in that same order to rebuild
 * the bean. The fields are package-private so that the creator can assign them directly.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FormatIconDataBean extends BaseBean {
	/**
	 * Two address fields exist side by side: iconAddress is an int and icon_address is a String.
	 * Each is written to the parcel separately.
	 */
	int iconAddress;
	String description;
	String positionType;
	String type;

	String iconid;
	int icon_location;
	String icon_address;
	String icon_content;
	String icon_link;
	String islogin;
	boolean isDefault;
	String icon_short_name;

	public String getIcon_short_name() {
		return icon_short_name;
	}

	public void setIcon_short_name(String icon_short_name) {
		this.icon_short_name = icon_short_name;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getIslogin() {
		return islogin;
	}

	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIconid() {
		return iconid;
	}

	public void setIconid(String iconid) {
		this.iconid = iconid;
	}

	public int getIcon_location() {
		return icon_location;
	}

	public void setIcon_location(int icon_location) {
		this.icon_location = icon_location;
	}

	public String getIcon_address() {
		return icon_address;
	}

	public void setIcon_address(String icon_address) {
		this.icon_address = icon_address;
	}

	public String getIcon_content() {
		return icon_content;
	}

	public void setIcon_content(String icon_content) {
		this.icon_content = icon_content;
	}

	public String getIcon_link() {
		return icon_link;
	}

	public void setIcon_link(String icon_link) {
		this.icon_link = icon_link;
	}

	public String getPositionType() {
		return positionType;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	public int getIconAddress() {
		return iconAddress;
	}

	public void setIconAddress(int iconAddress) {
		this.iconAddress = iconAddress;
	}


	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int describeContents() {
		// Returns 0 because none of the written values is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// This order is the wire format. FormatIconDataBeanCreator reads the same thirteen values
		// in the same sequence, so adding, removing or moving a write without mirroring it there
		// shifts every later field.
		parcel.writeString(requestCode);
		parcel.writeInt(iconAddress);
		parcel.writeString(description);
		parcel.writeString(positionType);
		parcel.writeString(type);
		parcel.writeString(iconid);
		parcel.writeInt(icon_location);
		parcel.writeString(icon_address);
		parcel.writeString(icon_content);
		parcel.writeString(icon_link);
		parcel.writeString(islogin);
		// The flag is sent as one byte, 1 for true and 0 for false. The creator maps any nonzero
		// byte back to true.
		parcel.writeByte((byte) (isDefault ? 1 : 0));
		parcel.writeString(icon_short_name);
	}

	/**
	 * The Parcelable contract finds the reader through this public static field named CREATOR.
	 */
	public final static Parcelable.Creator<FormatIconDataBean> CREATOR = new FormatIconDataBeanCreator();
}
