/*
 * Sets imageNeedsRefresh back to false whenever the image-code dialog is dismissed, undoing the
 * true set when a new image is requested.
 */
package com.renlavel.intelligence.activity.login;

import android.content.DialogInterface;

class SmsDismissListener implements DialogInterface.OnDismissListener {
	final SmsVerificationActivity activity;

	 SmsDismissListener(SmsVerificationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.imageNeedsRefresh = false;
	}

}
