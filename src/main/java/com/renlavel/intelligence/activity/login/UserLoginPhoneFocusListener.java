/*
 * Shows the phone clear icon on the user login screen only while the phone field has focus and
 * holds text. Every other case hides it, including any loss of focus.
 */
package com.renlavel.intelligence.activity.login;

import android.text.TextUtils;
import android.view.View;

class UserLoginPhoneFocusListener implements View.OnFocusChangeListener {
	final UserLoginActivity activity;

	 UserLoginPhoneFocusListener(UserLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus&&!TextUtils.isEmpty(activity.phoneNumber.getText().toString())){
			activity.clear_img.setVisibility(View.VISIBLE);
		}else{
			activity.clear_img.setVisibility(View.GONE);
		}
	}
	
}
