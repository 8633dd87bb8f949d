/*
 * Shows the clear icon beside the phone field only while the field has focus and holds text.
 * Losing focus or an empty field sets it to GONE (8).
 */
package com.renlavel.intelligence.shenhe.activity;

import android.text.TextUtils;
import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
	final ShUserLoginActivity activity;

	PhoneFocusListener(ShUserLoginActivity shUserLoginActivity) {
		activity = shUserLoginActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.phoneNumber.getText().toString())) {
			activity.clear_img.setVisibility(0);
		} else {
			activity.clear_img.setVisibility(8);
		}
	}
}
