/*
 * When the watched view gains focus, hides both the username clear icon and the password clear
 * icon. Losing focus leaves both icons as they are.
 */
package com.renlavel.intelligence.activity.login;

import android.view.View;

class LoginFocusClearListener implements View.OnFocusChangeListener{
	final PasswordLoginActivity activity;

	LoginFocusClearListener(PasswordLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.clear_img.setVisibility(View.GONE);
			activity.imgClearPassword.setVisibility(View.GONE);
		}
	}

}
