/*
 * Shows the recovery screen's password clear icon only while editPwd has focus and holds text.
 * Every other case hides it, including any loss of focus.
 */
package com.renlavel.intelligence.activity.login;

import android.text.TextUtils;
import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener{
	final FindBackPasswordActivity activity;

	 PasswordFocusListener(FindBackPasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && !TextUtils.isEmpty(activity.editPwd.getText().toString()))
        {
            activity.imgClearPassword.setVisibility(View.VISIBLE);
        } else
        {
            activity.imgClearPassword.setVisibility(View.GONE);
        }
	}

}
