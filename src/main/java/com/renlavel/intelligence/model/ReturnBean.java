/*
 * Reply envelope that can travel in a Parcel: the three parcelled fields make the round trip
 * through ReturnBeanCreator, and autoLogin is dropped on the way. The @Override marks mean a
 * supertype declares both Parcelable methods.
 */
package com.renlavel.intelligence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reply envelope. errorCode "0000" means success; result holds the payload as JSON text that
 * callers parse again. autoLogin is only present on the auto login reply, where it carries the
 * UserBean JSON.
 */
public class ReturnBean extends BaseBean {
	String errorCode;
	String message;
	String result;
	/**
	 * Not written to the parcel, so read it before the bean crosses a Parcel boundary.
	 */
	String autoLogin;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(String autoLogin) {
		this.autoLogin = autoLogin;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes errorCode, message and result, the order ReturnBeanCreator reads them. requestCode
	 * and autoLogin are not parcelled.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Strings are written in sequence with no names, so reordering these lines without
		// changing ReturnBeanCreator swaps the values on the reading side.
		parcel.writeString(errorCode);
		parcel.writeString(message);
		parcel.writeString(result);
	}

	/**
	 * Android finds this static field by its name when unparcelling.
	 */
	public final static Parcelable.Creator<ReturnBean> CREATOR = new ReturnBeanCreator();
}
