/*
 * After each edit of the recovery verify-code field, updates only that field's background, then
 * recolors the next button from phone, password and code.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renlavel.intelligencea.R;

class VerifyCodeTextWatcher implements TextWatcher {
	final FindBackPasswordActivity activity;

	VerifyCodeTextWatcher(FindBackPasswordActivity activity) {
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
		// This field has no clear icon, so only the background switches between _f for empty and
		// _t for any text.
		if (TextUtils.isEmpty(activity.editVerifyCode.getText().toString())) {
			activity.editVerifyCode.setBackgroundResource(R.drawable.login_edittext_bg_f);
		} else {
			activity.editVerifyCode.setBackgroundResource(R.drawable.login_edittext_bg_t);
		}
		// The button is enabled-colored only when all three fields are non-empty. The color used
		// here is common_item_text_red_color, not the app_common_red set by the phone and password
		// watchers, so the shade can differ depending on which field was edited last.
		if (TextUtils.isEmpty(activity.editPhone.getText().toString())
				|| TextUtils.isEmpty(activity.editPwd.getText().toString())
				|| TextUtils.isEmpty(activity.editVerifyCode.getText().toString())) {
			activity.btnNext.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}else {
			activity.btnNext.setSolidColor(activity.getResources().getColor(R.color.common_item_text_red_color));
		}
	}

}
