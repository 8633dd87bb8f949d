/*
 * Links the image-code dialog to the SMS screen. Submit stores checkCode, starts SecurityCodeTask
 * and disables the OK button so the same code cannot be sent again at once. Cancel closes the
 * dialog through the activity, and refresh sets imageNeedsRefresh before starting CheckImageTask.
 */
package com.renlavel.intelligence.activity.login;

import com.renlavel.intelligence.component.VerifyCodeDialog;

class SmsVerificationListener implements VerifyCodeDialog.VerifyListener {
	final SmsVerificationActivity activity;

 SmsVerificationListener(SmsVerificationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSubmit(String result) {
		activity.checkCode = result;
		activity.new SecurityCodeTask().execute("");
		activity.checkCodeDialog.setOkClickable(false);
	}

	@Override
	public void onCancel() {
		activity.dismissCheckCodeDialog();
	}

	@Override
	public void onRefreshCode() {
		activity.imageNeedsRefresh = true;
		activity.new CheckImageTask().execute("");
	}
	
}
