/*
 * Lets a user reset a forgotten password, or set a first password, using a phone number, a verify
 * code and a new password. Sending a code runs in steps: sendVerifyCode checks the network and the
 * phone, FetchCaptchaTask loads an image captcha and its key into VerifyCodeDialog, and
 * SendVerifyCodeTask posts phone, captchaKey and captcha. On success, CountDownService starts a
 * countdown whose ticks come back through onUpdateDownCountTime. resetPassword validates the form
 * and runs ResetPasswordTask, which on success stores the new password in ShellPreferences and
 * finishes with RESULT_OK. The fields phone, captchaKey, captcha, verifyCode and newPassword carry
 * values between the UI thread and these background tasks.
 */
package com.renlavel.intelligence.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.CountdownCallback;
import app.request.AccountApi;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.ValidationUtils;

import app.storage.ShellPreferences;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.VerifyCodeDialog;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

public class FindBackPasswordActivity extends QmBaseActivity implements
		View.OnClickListener, CountdownCallback {

	@BindView(R.id.commonBackBtn)
	Button commonBackBtn;

	@BindView(R.id.textResend)
	TextView textResend;

	@BindView(R.id.textCountDown)
	TextView textCountDown;

	@BindView(R.id.serviceLine)
	TextView serviceLine;

	@BindView(R.id.centerTopTitle)
	TextView centerTopTitle;

	@BindView(R.id.clear_img)
	ImageView clear_img;

	@BindView(R.id.btnNext)
	ShapeTextView btnNext;

	@BindView(R.id.container)
	RelativeLayout container;

	private ProgressDialog loadingDialog;

	@BindView(R.id.editPwd)
	EditText editPwd;

	@BindView(R.id.editPhone)
	EditText editPhone;

	@BindView(R.id.editVerifyCode)
	EditText editVerifyCode;

	@BindView(R.id.countdownLayout)
	LinearLayout countdownLayout;

	@BindView(R.id.showPwdBtn)
	ImageView showPwdBtn;

	@BindView(R.id.btnYanZhengMa)
	TextView btnYanZhengMa;

	@BindView(R.id.imgClearPassword)
	ImageView imgClearPassword;

	@Inject
	UserBean userBean;

	/**
	 * True when the intent's "titleName" extra is true. In that case the phone comes from the
	 * "mobileNumber" extra and cannot be edited.
	 */
	private boolean isSettingPassword = false;

	/**
	 * Written by isPhoneValid on each check and read by both network tasks, so a task sends the
	 * number as it stood at the last check.
	 */
	private String phone = "";
	private String verifyCode;
	private String newPassword = "";
	private String phoneNumber;
	String captcha;

	@Inject
	private AccountApi httpCommonInterfance;

	@Inject
	UserInfoManager userUtils;

	@Inject
	private CountDownService commonService;

	/**
	 * Message codes for countDownHandler: MSG_ERROR when the service reports -1 seconds, and
	 * MSG_TICK for any other count.
	 */
	private static final int MSG_ERROR = 1;
	private static final int MSG_TICK = 2;

	@Inject
	private AppHelper publicMethod;

	/**
	 * Passed as the first argument of verifySecurityCode.
	 */
	private String verifyType = "password";

	/**
	 * Passed to checkMobile together with "generate" to request a captcha image.
	 */
	private String captchaType = "2";

	/**
	 * Once true, FetchCaptchaTask puts a fresh captcha into the open dialog instead of calling
	 * showCaptchaDialog. It is set after a failed code request.
	 */
	boolean captchaRetry = false;

	/**
	 * Key from the last FetchCaptchaTask result, sent back with the typed captcha in
	 * verifySecurityCode. The empty default is sent only if no captcha has loaded.
	 */
	private String captchaKey = "";

	/**
	 * Tag passed to startCountDown and matched in onUpdateDownCountTime, so callbacks carrying
	 * other tags are dropped.
	 */
	private String countDownTag = "BindPhoneVerifyCodeActivity";

	VerifyCodeDialog verifyCodeDialog;

	@Inject
	ShellPreferences shellRW;

	/**
	 * Tracks the password field's state for togglePasswordVisibility; the field starts hidden.
	 */
	private boolean passwordHidden = true;

	/**
	 * Created during field initialisation on the thread that builds the activity, so tick messages
	 * are handled on the main looper.
	 */
	private Handler countDownHandler = new CountDownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initData();

	}

	@Override
	protected int getContentView() {
		return R.layout.login_find_back_password;
	}

	private void initData() {

		isSettingPassword = getIntent().getBooleanExtra("titleName", false); // 是否设置初次密码

		phoneNumber = getIntent().getStringExtra("mobileNumber");

		// Overwrites the injected userBean with the stored user info.
		userBean = userUtils.getUserInfo();

		commonBackBtn.setVisibility(View.VISIBLE);

		if (isSettingPassword) {
			centerTopTitle.setText("设置登录密码");
			editPhone.setText(phoneNumber);
			// Both focus flags are cleared, so the prefilled number can be neither focused nor
			// edited.
			editPhone.setFocusable(false);
			editPhone.setFocusableInTouchMode(false);
		} else {
			centerTopTitle.setText("找回密码");
		}

		bindListeners();

	}

	private void bindListeners() {
		btnNext.setOnClickListener(this);
		btnYanZhengMa.setOnClickListener(this);
		countdownLayout.setOnClickListener(this);
		showPwdBtn.setOnClickListener(this);
		commonBackBtn.setOnClickListener(this);
		clear_img.setOnClickListener(this);
		imgClearPassword.setOnClickListener(this);
		editPhone.addTextChangedListener(new PhoneTextWatcher(this));
		editPhone.setOnFocusChangeListener(new PhoneFocusListener(this));
		editPwd.addTextChangedListener(new PasswordTextWatcher(this));
		editPwd.setOnFocusChangeListener(new PasswordFocusListener(this));
		editVerifyCode.addTextChangedListener(new VerifyCodeTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		// btnYanZhengMa and countdownLayout both send a code. sendVerifyCode makes countdownLayout
		// unclickable while a request is in flight.
		switch (v.getId()) {

			case R.id.commonBackBtn:
				AppUtils.hideKeyboard(v);
				closeActivity();
				break;
			case R.id.clear_img:
				editPhone.setText("");
				break;
			case R.id.btnYanZhengMa:
				sendVerifyCode();
				break;
			case R.id.countdownLayout:
				sendVerifyCode();
				break;
			case R.id.imgClearPassword:
				editPwd.setText("");
				break;
			case R.id.showPwdBtn:
				togglePasswordVisibility();
				break;
			case R.id.btnNext:
				resetPassword();
				break;
		}

	}

	/**
	 * 关闭页面
	 */

	public void closeActivity() {
		this.finish();
	}

	private void togglePasswordVisibility() {
		if (passwordHidden) {
			editPwd.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			showPwdBtn.setBackgroundResource(R.drawable.see_password);
			passwordHidden = false;
		} else {
			editPwd.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			showPwdBtn.setBackgroundResource(R.drawable.no_see_password);
			passwordHidden = true;
		}

		Editable rawEditable = this.editPwd.getText();
		int selection = rawEditable.length();
		// Changing the transformation method can move the cursor, so it is put back at the end: an
		// 8-character password leaves it at position 8.
		Selection.setSelection(rawEditable, selection);
	}

	// 发送验证码
	private void sendVerifyCode() {

		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.showCustomToast(FindBackPasswordActivity.this,
					"网络未连接");
			return;
		}

		if (!isPhoneValid()) {
			ToastUtil.showCustomToast(FindBackPasswordActivity.this,
					R.string.phone_number_invalid_warning);
			return;
		}

		// Blocks a second tap on the countdown area until a send fails, at which point
		// handleSendResult re-enables it.
		countdownLayout.setClickable(false);
		loadingDialog = AppUtils.showLoadingDialog(FindBackPasswordActivity.this, true);

		// requestCaptcha ignores the empty-string argument.
		new FetchCaptchaTask().execute("");
	}

	/**
	 * 更新倒计时
	 */
	@Override
	public void onUpdateDownCountTime(long second, String tag) {
		// Only callbacks carrying this screen's tag are forwarded. The seconds value is boxed as a
		// Long in message.obj.
		if (countDownTag.equals(tag)) {
			Message message = countDownHandler.obtainMessage();
			message.obj = second;
			if (second == -1)
				message.what = MSG_ERROR;
			else
				message.what = MSG_TICK;
			message.sendToTarget();
		}
	}

	private void showCaptchaDialog() {
		// An existing dialog is dismissed and shown again rather than recreated, so one
		// VerifyCodeDialog serves every captcha round. Its listeners are reattached after each
		// show.
		if (verifyCodeDialog != null)
			verifyCodeDialog.dismiss();
		else
			verifyCodeDialog = new VerifyCodeDialog(this);
		verifyCodeDialog.show();
		verifyCodeDialog.setCanceledOnTouchOutside(false);
		verifyCodeDialog
				.setListener(new FindBackVerificationListener(this));
		verifyCodeDialog
				.setOnDismissListener(new FindBackDismissListener(this));
	}

	class SendVerifyCodeTask extends AsyncTask<String, Void, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			return requestVerifyCode(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleSendResult(result);
		}

		protected ReturnBean requestVerifyCode(String... params) {
			// phone comes from the last isPhoneValid call, captchaKey from the last
			// FetchCaptchaTask, and captcha from this activity's field.
			String response = httpCommonInterfance.verifySecurityCode(verifyType, phone, captchaKey, captcha);
			// A null or empty body becomes a blank ReturnBean, so this branch never hands null to
			// handleSendResult.
			if (response == null || "".equals(response)) {
				return new ReturnBean();
			}
			return JsonUtils.parseObject(response, ReturnBean.class);
		}

		protected void handleSendResult(ReturnBean result) {
			// "0000" is the success code that every result on this screen is checked against.
			if ("0000".equals(result.getErrorCode())) {
				countdownLayout.setVisibility(View.VISIBLE);
				textCountDown.setVisibility(View.VISIBLE);
				textResend.setText("后重发");
				commonService.addItem(FindBackPasswordActivity.this);
				commonService.setAutoUpdate(true);
				// Registers this activity before starting a countdown from 60 tagged with
				// countDownTag, so onUpdateDownCountTime receives the ticks.
				commonService.startCountDown(60L, countDownTag);
				btnYanZhengMa.setVisibility(View.GONE);
				verifyCodeDialog.dismiss();
			} else {
				ToastUtil.showCustomToast(FindBackPasswordActivity.this,
						result.getMessage());
				countdownLayout.setClickable(true);
				// On failure, sending is re-enabled and a fresh captcha is loaded into the dialog
				// that is still open, without reopening it.
				captchaRetry = true;
				new FetchCaptchaTask().execute("");
			}
			AppUtils.dismissDialog(loadingDialog);
		}
	}

	/**
	 * 获取验证码图片
	 */
	class FetchCaptchaTask extends AsyncTask<String, Void, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			return requestCaptcha(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleCaptchaResult(result);
		}

		protected ReturnBean requestCaptcha(String... params) {
			ReturnBean result = null;
			try {
				// Any exception here, including a parse failure, leaves result null.
				String captchaResponse = httpCommonInterfance.checkMobile(captchaType, "generate");
				result = JsonUtils.parseObject(captchaResponse, ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		protected void handleCaptchaResult(ReturnBean result) {
			super.onPostExecute(result);
			AppUtils.dismissDialog(loadingDialog);
			// A null result only closes the loading dialog; no captcha is shown.
			if (result != null) {
				try {
					// The first round opens the dialog before the image goes into it. A retry
					// reuses the dialog already on screen.
					if (!captchaRetry) {
						showCaptchaDialog();
					}
					String data = JsonUtils.getField("image",
							result.getResult());
					// The key is stored even when the error code is not the success code.
					captchaKey = JsonUtils.getField("key",
							result.getResult());
					// On success the "image" field is decoded into a bitmap; any other code shows
					// the bundled error image instead.
					if ("0000".equals(result.getErrorCode())) {
						verifyCodeDialog.showCaptcha(publicMethod
								.decodeBitmap(data));
					} else {
						verifyCodeDialog.showCaptcha(publicMethod
								.loadResourceBitmap(FindBackPasswordActivity.this,
										R.drawable.error_check_code_img));
					}
				} catch (Exception e) {
					e.printStackTrace();
					verifyCodeDialog.showCaptcha(publicMethod
							.loadResourceBitmap(FindBackPasswordActivity.this,
									R.drawable.error_check_code_img));
				}
			}
		}
	}

	/**
	 * 重置密码
	 */
	public void resetPassword() {

		// Only the password is trimmed; the verify code is sent as typed.
		verifyCode = editVerifyCode.getText().toString();
		newPassword = editPwd.getText().toString().trim();

		// Checks run in the order phone, code, then password length, and stop at the first failure
		// with that check's own toast.
		if (!isPhoneValid()) {
			ToastUtil.showCustomToast(this, R.string.phone_number_invalid_warning);
			return;
		}

		if (verifyCode == null || "".equals(verifyCode)) {
			ToastUtil.showCustomToast(this, R.string.null_vetify_code);
			return;
		}

		// The password must be 6 to 16 characters as judged by ValidationUtils.isLengthValid,
		// measured after trimming.
		if (!ValidationUtils.isLengthValid(newPassword, 6, 16)) {
			ToastUtil.showCustomToast(this, R.string.password_mix_invalid_warning);
			return;
		}

		AppUtils.hideKeyboard(container);
		loadingDialog = AppUtils.showLoadingDialog(this, true);

		// The task reads the phone, verifyCode and newPassword fields that were set just above.
		new ResetPasswordTask().execute(new String[0]);
	}

	class ResetPasswordTask extends AsyncTask<String, Void, ReturnBean> {
		@Override
		protected ReturnBean doInBackground(String... params) {
			return requestResetPassword(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleResetResult(result);
		}

		protected ReturnBean requestResetPassword(String... params) {
			// phone was set by the isPhoneValid call in resetPassword.
			String response = httpCommonInterfance.findPassword(phone, verifyCode, newPassword);
			if (response == null || "".equals(response)) {
				return new ReturnBean();
			}
			return JsonUtils.parseObject(response, ReturnBean.class);
		}

		protected void handleResetResult(ReturnBean result) {
			if ("0000".equals(result.getErrorCode())) {
				// Stores the new password and a loginHasPwd value of "1" under "userInfo" before
				// the caller receives RESULT_OK.
				shellRW.put("userInfo", "password", newPassword);
				shellRW.put("userInfo", "loginHasPwd", "1");
				setResult(Activity.RESULT_OK);
				FindBackPasswordActivity.this.finish();
			} else {
				ToastUtil.showCustomToast(FindBackPasswordActivity.this,
						result.getMessage());
			}
			// Dismissed in both branches; on success this happens after finish has been called.
			AppUtils.dismissDialog(loadingDialog);
		}
	}

	// 检测手机号是否合法
	private boolean isPhoneValid() {
		// Stores the current text in phone as a side effect, and the network tasks later send that
		// value.
		phone = editPhone.getText().toString();
		return ValidationUtils.isPhoneNumber(phone);
	}

}
