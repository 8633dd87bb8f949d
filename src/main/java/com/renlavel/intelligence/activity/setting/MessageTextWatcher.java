/*
 * Recolours the send button after every edit of the feedback field, reading that field from the
 * activity. Only the button's fill colour changes here; nothing else about the button is touched.
 */
package com.renlavel.intelligence.activity.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renlavel.intelligencea.R;

/**
 * Colours the send button: active red once the feedback field holds text, pale red while it is
 * empty.
 */
class MessageTextWatcher implements TextWatcher {
	final MessageBackActivity activity;

	MessageTextWatcher(MessageBackActivity activity) {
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
		// A message of only spaces counts as text here, since isEmpty checks only the length.
		if (TextUtils.isEmpty(activity.messageBack.getText().toString())) {
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.btn_red_bg_unused));
		} else {
			activity.loginBtn.setSolidColor(activity.getResources().getColor(R.color.app_common_red));
		}
	}
}
