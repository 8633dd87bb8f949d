/*
 * Shows the ID-number clear icon only while its field has focus and holds text. In that case it
 * also sets the activity's shared hasPendingUpdate flag, which CertIdTextWatcher reads to choose
 * its branch.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.text.TextUtils;
import android.view.View;

class CertIdFocusListener implements View.OnFocusChangeListener {
	final VerifiedRealNameActivity activity;

	CertIdFocusListener(VerifiedRealNameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.personIdCardEdit.getText().toString())) {

			activity.hasPendingUpdate = true;

			activity.imgClearCertId1.setVisibility(View.VISIBLE);
		} else {

			activity.imgClearCertId1.setVisibility(View.GONE);
		}
	}

}
