/*
 * Runs after each edit of the old-password field and reads that field and its clear icon straight
 * from the activity, not from the Editable it is given. It can only be attached once the activity
 * has bound those views.
 */
package com.renlavel.intelligence.activity.personal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the former-password clear icon while that field has focus and holds text, as its focus listener does.
 */
class FormerPasswordTextWatcher implements TextWatcher {

	final UpdatePwdActivity activity;

	FormerPasswordTextWatcher(UpdatePwdActivity activity) {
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
		// Focus is checked as well, so text set while the field is not focused, for example in
		// code, keeps the icon hidden.
		if (activity.edit_former_password.hasFocus() && !TextUtils.isEmpty(activity.edit_former_password.getText().toString())) {
			activity.imgClearOldPassWord.setVisibility(View.VISIBLE);
		} else {
			activity.imgClearOldPassWord.setVisibility(View.GONE);
		}
	}
}
