/*
 * After each edit of the new password on the recovery screen, updates that field's clear icon and
 * background, then recolors the next button from all three inputs.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renlavel.intelligencea.R;

class PasswordTextWatcher implements TextWatcher {
	final FindBackPasswordActivity activity;

	PasswordTextWatcher(FindBackPasswordActivity activity) {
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
		// An empty password hides the clear icon and uses the _f background; any text shows the
		// icon and uses the _t background.
		if (TextUtils.isEmpty(activity.editPwd.getText().toString())) {
			activity.imgClearPassword.setVisibility(View.GONE);
			activity.editPwd.setBackgroundResource(R.drawable.login_edittext_bg_f);
		} else {
			activity.imgClearPassword.setVisibility(View.VISIBLE);
			activity.editPwd.setBackgroundResource(R.drawable.login_edittext_bg_t);
		}
		// The next button turns app_common_red only when phone, password and verify code are all
		// non-empty. For example, a filled phone and password with no code stays
		// btn_red_bg_unused. Only the color is set here.
		if (TextUtils.isEmpty(activity.editPhone.getText().toString())
				|| TextUtils.isEmpty(activity.editPwd.getText().toString())
				|| TextUtils.isEmpty(activity.editVerifyCode.getText().toString())) {
			activity.btnNext.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}else {
			activity.btnNext.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		}
	}

}
