/*
 * Runs when the code view reports a complete code. It shows a loading dialog, sends the code
 * through mPhoneSMSCheckService together with the phone number, the login type values and the
 * request key, then hides the keyboard.
 */
package com.renlavel.intelligence.activity.login;

import app.util.AppUtils;
import com.renlavel.intelligence.component.VerificationCodeView;

class SmsCodeCompleteListener implements VerificationCodeView.OnCodeFinishListener {
	final SmsVerificationActivity activity;

	 SmsCodeCompleteListener(SmsVerificationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onCodeFinish(String authorcode) {
		//验证验证码
		activity.progressDialog = AppUtils.showLoadingDialog(activity, true);
		// The loading dialog is kept in activity.progressDialog, not in a local variable, so the
		// activity can still reach it after this method returns.
		activity.mPhoneSMSCheckService.requestOrders(activity.loginFreeType, activity.phoneNumber, authorcode, activity.loginTypeCode, activity.smsCheckRequestCodeKey);
		AppUtils.hideKeyboard(activity.mVerificationCodeView);
	}

}
