/*
 * After each phone edit on the user login screen, shows or hides clear_img, then applies the same
 * checkbox-and-length rule as the checkbox listener.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renlavel.intelligencea.R;

class UserLoginPhoneTextWatcher implements TextWatcher{
	final UserLoginActivity activity;

	UserLoginPhoneTextWatcher(UserLoginActivity activity){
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
		// The clear icon depends only on whether the phone field is empty, not on its length or
		// the checkbox.
		if (TextUtils.isEmpty(activity.phoneNumber.getText().toString())) {
			activity.clear_img.setVisibility(View.GONE);
		} else {
			activity.clear_img.setVisibility(View.VISIBLE);
		}
		// Reads btn_check_agree, so typing and toggling the checkbox reach the same state. For
		// example, 11 characters with the box unchecked still gives the _f background and
		// btn_red_bg_unused, while 12 characters fails the length test.
		if (activity.btn_check_agree.isChecked() && !TextUtils.isEmpty(activity.phoneNumber.getText().toString()) && activity.phoneNumber.getText().toString().length() == 11) {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_t);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		} else {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_f);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}
	}

}
