/*
 * Sets the activity's captchaRetry flag back to false whenever the dialog it listens to is
 * dismissed, undoing the true set by a code refresh.
 */
package com.renlavel.intelligence.activity.login;

import android.content.DialogInterface;

class FindBackDismissListener implements DialogInterface.OnDismissListener {
	final FindBackPasswordActivity activity;

	 FindBackDismissListener(FindBackPasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.captchaRetry = false;
	}

}
