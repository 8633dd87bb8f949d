/*
 * After each phone edit on the recovery screen, updates clear_img and the phone field background,
 * then recolors the next button from all three inputs.
 */
package com.renlavel.intelligence.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.renlavel.intelligencea.R;

class PhoneTextWatcher implements TextWatcher {
	final FindBackPasswordActivity activity;

	PhoneTextWatcher(FindBackPasswordActivity activity) {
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
		// An empty phone hides clear_img and uses the _f background; any text shows clear_img and
		// uses the _t background.
		if (TextUtils.isEmpty(activity.editPhone.getText().toString())) {
			activity.clear_img.setVisibility(View.GONE);
			activity.editPhone.setBackgroundResource(R.drawable.login_edittext_bg_f);
		} else {
			activity.clear_img.setVisibility(View.VISIBLE);
			activity.editPhone.setBackgroundResource(R.drawable.login_edittext_bg_t);
		}
		// All three fields are checked on every edit, so the next button is app_common_red only
		// when phone, password and code all hold text. A single empty field drops it back to
		// btn_red_bg_unused.
		if (TextUtils.isEmpty(activity.editPhone.getText().toString())
				|| TextUtils.isEmpty(activity.editPwd.getText().toString())
				|| TextUtils.isEmpty(activity.editVerifyCode.getText().toString())) {
			activity.btnNext.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		}else {
			activity.btnNext.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		}
	}

}
