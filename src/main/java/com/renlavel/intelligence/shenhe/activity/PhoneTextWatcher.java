/*
 * Runs after each edit of the phone field in ShUserLoginActivity. It first toggles the clear icon
 * on whether the field is empty. It then restyles the field and the login button using the
 * agreement check box state, with the same rule as LoginCheckedListener.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renlavel.intelligencea.R;

class PhoneTextWatcher implements TextWatcher {
	final ShUserLoginActivity activity;

	PhoneTextWatcher(ShUserLoginActivity shUserLoginActivity) {
		activity = shUserLoginActivity;
	}

	@Override
	public void beforeTextChanged(java.lang.CharSequence s, int newCursorPos, int minStartPos, int startPos) {
	}

	@Override
	public void onTextChanged(java.lang.CharSequence s, int spaceLength, int sendTextLength, int beforeSendTextLength) {
	}

	@Override
	public void afterTextChanged(Editable edtPhone) {
		// Reads the field itself rather than the Editable argument. Empty text hides the clear
		// icon and any text shows it.
		if (TextUtils.isEmpty(activity.phoneNumber.getText().toString())) {
			activity.clear_img.setVisibility(8);
		} else {
			activity.clear_img.setVisibility(0);
		}
		// The active look needs all three conditions: box checked, text non-empty, exactly 11
		// characters. Typing the 11th character turns it active, and a 12th turns it back.
		if (activity.btn_check_agree.isChecked() && !TextUtils.isEmpty(activity.phoneNumber.getText().toString()) &&
				activity.phoneNumber.getText().toString().length() == 11) {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_t);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		} else {
			activity.phoneNumber.setBackgroundResource(R.drawable.login_edittext_bg_f);
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}
	}
}
