/*
 * After each username edit, updates the username clear icon and field background, then recolors
 * the login button from both the username and password fields.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renlavel.intelligencea.R;

class LoginUsernameTextWatcher implements TextWatcher {
	final PasswordLoginActivity activity;

	LoginUsernameTextWatcher(PasswordLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty username hides clear_img and uses the _f background; any text shows clear_img
		// and uses the _t background.
		if (TextUtils.isEmpty(activity.editUsername.getText().toString())) {
			activity.clear_img.setVisibility(View.GONE);
			activity.editUsername.setBackgroundResource(R.drawable.login_edittext_bg_f);
		} else {
			activity.clear_img.setVisibility(View.VISIBLE);
			activity.editUsername.setBackgroundResource(R.drawable.login_edittext_bg_t);
		}
		// The button color depends on both fields, so typing in either gives the same result. It
		// turns app_common_red only when neither field is empty. For example, an empty password
		// keeps btn_red_bg_unused however long the username is.
		if (TextUtils.isEmpty(activity.editUsername.getText().toString())
				|| TextUtils.isEmpty(activity.editPassword.getText().toString())) {
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		} else {
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		}
	}

}
