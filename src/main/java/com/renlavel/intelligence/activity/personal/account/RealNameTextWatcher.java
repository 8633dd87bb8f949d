/*
 * Keeps the real-name clear icon in step with the field: shown when it holds text, hidden when it
 * is empty. It works through the activity's hasPendingRequest flag, which this class only ever
 * sets to true.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class RealNameTextWatcher implements TextWatcher {
	final VerifiedRealNameActivity activity;

	RealNameTextWatcher(VerifiedRealNameActivity activity){
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// The text is checked before the change, so an edit that starts from an empty field sets
		// the flag.
		if (TextUtils.isEmpty(activity.realNameEdit.getText().toString())) {

			activity.hasPendingRequest = true;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.hasPendingRequest) {

			if (TextUtils.isEmpty(activity.realNameEdit.getText().toString())) {

				activity.imgClearRealName1.setVisibility(View.GONE);
			} else {

				activity.imgClearRealName1.setVisibility(View.VISIBLE);
			}
		}
		else {

			// With the flag still false, the first change only sets it and hides the icon; the
			// visibility check takes over from the next change.
			activity.hasPendingRequest = true;

			activity.imgClearRealName1.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
