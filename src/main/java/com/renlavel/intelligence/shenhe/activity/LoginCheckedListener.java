/*
 * Restyles the login form when the agreement check box changes. The phone field and login button
 * get the active look only when the box is checked and the phone text is exactly 11 characters
 * long.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.renlavel.intelligencea.R;

class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ShUserLoginActivity activity;

	LoginCheckedListener(ShUserLoginActivity shUserLoginActivity) {
		activity = shUserLoginActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uses the same rule as PhoneTextWatcher.afterTextChanged, so ticking the box after typing
		// turns the form active. For example, a checked box with 10 characters keeps the inactive
		// look.
		if (isChecked && !TextUtils.isEmpty(activity.phoneNumber.getText().toString()) && activity.phoneNumber
				.getText().toString().length() == 11) {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_t);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		} else {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_f);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}
	}
}
