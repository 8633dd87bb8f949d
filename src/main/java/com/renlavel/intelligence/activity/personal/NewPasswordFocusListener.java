/*
 * Toggles the new-password clear icon: visible when the new-password field gains focus with text
 * in it, GONE when it loses focus or is empty.
 */
package com.renlavel.intelligence.activity.personal;

import android.text.TextUtils;
import android.view.View;

class NewPasswordFocusListener implements View.OnFocusChangeListener {

	final UpdatePwdActivity activity;

	NewPasswordFocusListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.edit_new_password.getText().toString())) {
			activity.imgClearNewPassWord.setVisibility(View.VISIBLE);
		} else {
			activity.imgClearNewPassWord.setVisibility(View.GONE);
		}
	}
}
