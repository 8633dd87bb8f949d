/*
 * Shows the real-name clear icon only while the name field has focus and holds text, and hides it
 * otherwise; unlike the ID-number listener, it leaves the shared flags untouched.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.text.TextUtils;
import android.view.View;

class RealNameFocusListener implements View.OnFocusChangeListener {
	final VerifiedRealNameActivity activity;

	RealNameFocusListener(VerifiedRealNameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.realNameEdit.getText().toString())) {

			activity.imgClearRealName1.setVisibility(View.VISIBLE);
		} else {

			activity.imgClearRealName1.setVisibility(View.GONE);
		}
	}
}
