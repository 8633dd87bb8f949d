/*
 * Shows the confirm-password clear icon only while that field has focus and holds text; on losing
 * focus, or when the field is empty, the icon is set to GONE and takes no space.
 */
package com.renlavel.intelligence.activity.personal;

import android.text.TextUtils;
import android.view.View;

class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {

	final UpdatePwdActivity activity;

	ConfirmPasswordFocusListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.edit_new_password_confirm.getText().toString())) {
			activity.imgClearNewPassWordAgain.setVisibility(View.VISIBLE);
		} else {
			activity.imgClearNewPassWordAgain.setVisibility(View.GONE);
		}
	}
}
