/*
 * After every edit of the confirm-password field, sets the visibility of the activity's matching
 * clear icon from that field's focus and text.
 */
package com.renlavel.intelligence.activity.personal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the confirm-password clear icon while that field has focus and holds text, as its focus listener does.
 */
class ConfirmPasswordTextWatcher implements TextWatcher {

	/**
	 * The owning activity, whose confirm field and clear icon are read and updated on each edit.
	 */
	final UpdatePwdActivity activity;

	ConfirmPasswordTextWatcher(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both conditions are needed: text that changes while the field is unfocused, such as text
		// set in code, keeps the icon hidden.
		if (activity.edit_new_password_confirm.hasFocus() && !TextUtils.isEmpty(activity.edit_new_password_confirm.getText().toString())) {
			activity.imgClearNewPassWordAgain.setVisibility(View.VISIBLE);
		} else {
			activity.imgClearNewPassWordAgain.setVisibility(View.GONE);
		}
	}
}
