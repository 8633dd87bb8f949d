/*
 * Recolors the phone field and login button each time the watched checkbox is toggled.
 */
package com.renlavel.intelligence.activity.login;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.renlavel.intelligencea.R;

class UserLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final UserLoginActivity activity;

	 UserLoginCheckedListener(UserLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Turns red only when the box is checked and the phone text is exactly 11 characters long.
		// For example, "12345678901" with the box checked gives the _t background and
		// app_common_red, while 10 characters or an unchecked box gives _f and btn_red_bg_unused.
		if (isChecked && !TextUtils.isEmpty(activity.phoneNumber.getText().toString()) && activity.phoneNumber.getText().toString().length() == 11) {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_t);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		} else {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_f);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}
	}

}
