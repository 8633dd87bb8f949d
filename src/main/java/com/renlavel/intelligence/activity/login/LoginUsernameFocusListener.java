/*
 * Shows the username clear icon only while the username field has focus and is not empty.
 * Otherwise it hides the icon, so blurring the field always removes it.
 */
package com.renlavel.intelligence.activity.login;

import android.text.TextUtils;
import android.view.View;

class LoginUsernameFocusListener implements View.OnFocusChangeListener {
	final PasswordLoginActivity activity;

	LoginUsernameFocusListener(PasswordLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.editUsername.getText().toString())) {
			activity.clear_img.setVisibility(View.VISIBLE);
		} else {
			activity.clear_img.setVisibility(View.GONE);
		}
	}

}
