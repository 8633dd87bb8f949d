/*
 * Shows the phone clear icon on the recovery screen only while editPhone has focus and is not
 * empty. Otherwise it hides the icon, so leaving the field always removes it.
 */
package com.renlavel.intelligence.activity.login;

import android.text.TextUtils;
import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener{
	final FindBackPasswordActivity activity;

	 PhoneFocusListener(FindBackPasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.editPhone.getText().toString()))
        {
            activity.clear_img.setVisibility(View.VISIBLE);
        } else
        {
            activity.clear_img.setVisibility(View.GONE);
        }
	}

}
