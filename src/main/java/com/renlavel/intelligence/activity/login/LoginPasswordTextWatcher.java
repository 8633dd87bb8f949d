/*
 * After each password edit, updates the password clear icon and field background, then recolors
 * the login button from both the username and password fields.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renlavel.intelligencea.R;

class LoginPasswordTextWatcher implements TextWatcher {
	final PasswordLoginActivity activity;

	LoginPasswordTextWatcher(PasswordLoginActivity activity) {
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
		// An empty field hides the clear icon and uses the _f background; any text shows the icon
		// and uses the _t background.
		if (TextUtils.isEmpty(activity.editPassword.getText().toString())) {
			activity.imgClearPassword.setVisibility(View.GONE);
			activity.editPassword.setBackgroundResource(R.drawable.login_edittext_bg_f);
		} else {
			activity.imgClearPassword.setVisibility(View.VISIBLE);
			activity.editPassword.setBackgroundResource(R.drawable.login_edittext_bg_t);
		}
		// Both fields are checked again, not only the one just edited, so the button turns
		// app_common_red only when each holds text. For example, username "a" with an empty
		// password stays btn_red_bg_unused. Only the color changes here.
		if (TextUtils.isEmpty(activity.editUsername.getText().toString())
				|| TextUtils.isEmpty(activity.editPassword.getText().toString())) {
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		} else {
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		}
	}

}
