/*
 * Shows the password clear icon only while the password field has focus and holds text. Any other
 * case hides it, so moving focus away always removes the icon.
 */
package com.renlavel.intelligence.activity.login;

import android.text.TextUtils;
import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
	final PasswordLoginActivity activity;

	LoginPasswordFocusListener(PasswordLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.editPassword.getText().toString())) {
			activity.imgClearPassword.setVisibility(View.VISIBLE);
		} else {
			activity.imgClearPassword.setVisibility(View.GONE);
		}
	}

}
