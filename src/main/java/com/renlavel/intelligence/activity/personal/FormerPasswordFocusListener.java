/*
 * Keeps the old-password clear icon visible only while the old-password field is focused and
 * non-empty, and hides it with GONE in every other case, including when focus moves away.
 */
package com.renlavel.intelligence.activity.personal;

import android.text.TextUtils;
import android.view.View;

class FormerPasswordFocusListener implements View.OnFocusChangeListener {

	final UpdatePwdActivity activity;

	FormerPasswordFocusListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.edit_former_password.getText().toString())) {
			activity.imgClearOldPassWord.setVisibility(View.VISIBLE);
		} else {
			activity.imgClearOldPassWord.setVisibility(View.GONE);
		}
	}
}
