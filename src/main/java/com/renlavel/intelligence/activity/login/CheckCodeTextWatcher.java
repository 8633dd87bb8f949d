/*
 * Swaps the check-code field's background after every edit: one drawable when the field is empty,
 * the other when it holds text.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renlavel.intelligencea.R;

/**
 * The check code field has no clear icon, so only its background changes here.
 */
class CheckCodeTextWatcher implements TextWatcher {
	/**
	 * The owning activity; its editCheckCode field is read and restyled on each edit.
	 */
	final PasswordLoginActivity activity;

	CheckCodeTextWatcher(PasswordLoginActivity activity) {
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
		// Reads the activity's editCheckCode text rather than s, so the check always follows that
		// field.
		if (TextUtils.isEmpty(activity.editCheckCode.getText().toString())) {
			activity.editCheckCode.setBackgroundResource(R.drawable.login_edittext_bg_f);
		} else {
			activity.editCheckCode.setBackgroundResource(R.drawable.login_edittext_bg_t);
		}
	}

}
