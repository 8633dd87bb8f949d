/*
 * Links the verification dialog to the recovery activity. Submit stores the text in captcha and
 * starts SendVerifyCodeTask, cancel dismisses the dialog, and refresh sets captchaRetry to true
 * before it starts FetchCaptchaTask.
 */
package com.renlavel.intelligence.activity.login;

import com.renlavel.intelligence.component.VerifyCodeDialog;

class FindBackVerificationListener implements VerifyCodeDialog.VerifyListener {
	final FindBackPasswordActivity activity;

	FindBackVerificationListener(FindBackPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String result) {
		activity.captcha = result;
		activity.new SendVerifyCodeTask().execute("");
	}

	@Override
	public void onCancel() {
		activity.verifyCodeDialog.dismiss();
	}

	@Override
	public void onRefreshCode() {
		activity.captchaRetry = true;
		activity.new FetchCaptchaTask().execute("");
	}

}
