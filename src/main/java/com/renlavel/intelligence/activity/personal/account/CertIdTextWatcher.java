/*
 * Keeps the ID-number clear icon in step with the field's text as it is edited. It works through
 * the activity's hasPendingUpdate flag, which this watcher and CertIdFocusListener both set to
 * true and which neither of them clears.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CertIdTextWatcher implements TextWatcher {
	final VerifiedRealNameActivity activity;

	CertIdTextWatcher(VerifiedRealNameActivity activity){
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// The text is read before the change is applied, so this fires only when an edit starts
		// from an empty field, as on the first keystroke.
		if (TextUtils.isEmpty(activity.personIdCardEdit.getText().toString())) {

			activity.hasPendingUpdate = true;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.hasPendingUpdate) {

			if (TextUtils.isEmpty(activity.personIdCardEdit.getText().toString())) {

				activity.imgClearCertId1.setVisibility(View.GONE);
			} else {

				activity.imgClearCertId1.setVisibility(View.VISIBLE);
			}
		}
		else {

			// While the flag is still false, the first change only sets it and hides the icon; the
			// empty-or-not check above runs from the next change on.
			activity.hasPendingUpdate = true;

			activity.imgClearCertId1.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
