/*
 * Lets a signed-in user change the login password using three fields for the old password, the new
 * one and its confirmation, each with a clear icon that its focus listener shows or hides.
 * Pressing confirm runs isInputEmpty, which copies the old and new texts into fields, then a match
 * check and a 6 to 16 length check, stopping at the first failure with a toast. Only after all
 * three pass is a loading dialog shown and UpdatePwdTask started, which sends the user number and
 * both passwords through AccountApi on a worker thread and parses the JSON reply into a
 * ReturnBean. On success the stored user is saved again and the new password goes back to the
 * caller before the screen closes.
 */
package com.renlavel.intelligence.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.request.AccountApi;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.ValidationUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;

public class UpdatePwdActivity extends QmBaseActivity implements View.OnClickListener {

	@Inject
	private AccountApi httpCommonInterfance;
	@Inject
	private UserBean userBean;
	@Inject
	private UserInfoManager userUtils;

	/**
	 * Written by isInputEmpty on each submit, then read by isNewPasswordConfirmed and by
	 * UpdatePwdTask off the main thread, so isInputEmpty must run first.
	 */
	private String formerPassword;
	private String newPassword;
	private String confirmPassword;

	/**
	 * Package-private rather than private because UpdatePwdActivity_ViewBinding assigns these
	 * fields and the focus listeners in this package read the fields and icons directly.
	 */
	@BindView(R.id.centerTopTitle)TextView centerTopTitle;
	@BindView(R.id.commonBackBtn)Button commonBackBtn;
	@BindView(R.id.edit_former_password)EditText edit_former_password; // 原密码
	@BindView(R.id.edit_new_password)EditText edit_new_password; // 新密码
	@BindView(R.id.edit_new_password_confirm)EditText edit_new_password_confirm; // 确认密码
	@BindView(R.id.imgClearOldPassWord)ImageView imgClearOldPassWord;
	@BindView(R.id.imgClearNewPassWord)ImageView imgClearNewPassWord;
	@BindView(R.id.imgClearNewPassWordAgain)ImageView imgClearNewPassWordAgain;
	@BindView(R.id.btn_confirm)ShapeTextView btn_confirm;
	/**
	 * Shown in confirm just before the task starts and dismissed in handleResult.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected int getContentView() {
		return R.layout.personal_info_password;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
	}

	private void initViews() {
		commonBackBtn.setVisibility(View.VISIBLE);
		centerTopTitle.setVisibility(View.VISIBLE);
		centerTopTitle.setText("修改登录密码");

		setListeners();
	}

	private void setListeners() {
		commonBackBtn.setOnClickListener(this);

		btn_confirm.setOnClickListener(this);
		imgClearOldPassWord.setOnClickListener(this);
		imgClearNewPassWord.setOnClickListener(this);
		imgClearNewPassWordAgain.setOnClickListener(this);

		edit_former_password.addTextChangedListener(new FormerPasswordTextWatcher(this));
		edit_former_password.setOnFocusChangeListener(new FormerPasswordFocusListener(this));
		edit_new_password.addTextChangedListener(new NewPasswordTextWatcher(this));
		edit_new_password.setOnFocusChangeListener(new NewPasswordFocusListener(this));
		edit_new_password_confirm.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
		edit_new_password_confirm.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonBackBtn:
			// Hides the soft keyboard before the screen closes.
			AppUtils.hideKeyboard(v);
			finish();
			break;
		case R.id.imgClearOldPassWord:
			edit_former_password.setText("");
			break;
		case R.id.imgClearNewPassWord:
			edit_new_password.setText("");
			break;
		case R.id.imgClearNewPassWordAgain:
			edit_new_password_confirm.setText("");
			break;
		case R.id.btn_confirm:
			confirm(v);
			break;
		}
	}

	/**
	 * 提交修改
	 * 
	 * @param v
	 */
	public void confirm(View v) {
		// Reloads the stored user, so the request uses its current user number and handleResult
		// saves this same object back.
		userBean = userUtils.getUserInfo();
		if (isInputEmpty()) {
			ToastUtil.showCustomToast(this, R.string.update_password_null_invalid_warning);
			return;
		}
		if (!isNewPasswordConfirmed()) {
			ToastUtil.showCustomToast(this, R.string.password_diff_warning);
			return;
		}
		// Runs after the empty and match checks; for example, new and confirm both set to "abc12"
		// pass those checks but fail here because 5 characters is below 6.
		if (!ValidationUtils.isLengthInRange(newPassword, 6, 16)) {
			ToastUtil.showCustomToast(this, R.string.password_mix_invalid_warning);
			return;
		}
		progressDialog = AppUtils.showLoadingDialog(this, true);
		// The empty string argument reaches requestUpdate, which does not read its parameters.
		new UpdatePwdTask().execute("");
		AppUtils.hideKeyboard(v);
	}

	class UpdatePwdTask extends AsyncTask<String, String, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			return requestUpdate(params);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleResult(result);
		}

		protected ReturnBean requestUpdate(String... params) {
			String result = httpCommonInterfance.resetPassword(userBean.getUserNo(), formerPassword, newPassword);
			return JsonUtils.fromJson(result, ReturnBean.class);
		}

		protected void handleResult(ReturnBean result) {
			// Only an error code of "0000" takes the success path. Any other code shows the server
			// message and leaves the screen open for another try; an empty reply (null) shows nothing.
			if (result != null && "0000".equals(result.getErrorCode())) {
				userUtils.saveUserInfo(userBean);
				Intent intent =new Intent();
				intent.putExtra("password", newPassword);
				setResult(RESULT_OK,intent);
				finish();
				ToastUtil.showToast(UpdatePwdActivity.this, R.string.password_modifySuccess);
			} else if (result != null) {
				ToastUtil.showCustomToast(UpdatePwdActivity.this, result.getMessage());
			}
			// Runs for success, error and null replies alike.
			AppUtils.dismissDialog(progressDialog);
		}

	}

	private boolean isNewPasswordConfirmed() {
		// Exact comparison in which case and whitespace count, so "Abc123" against "abc123" fails.
		if (newPassword.equals(edit_new_password_confirm.getText().toString())) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isInputEmpty() {
		// Side effect: stores the untrimmed texts, so a password made only of spaces counts as
		// filled in.
		formerPassword = edit_former_password.getText().toString();
		newPassword = edit_new_password.getText().toString();
		if (edit_new_password_confirm.getText().toString() == null
				|| "".equals(edit_new_password_confirm.getText().toString()) || formerPassword == null
				|| "".equals(formerPassword) || newPassword == null || "".equals(newPassword)) {
			return true;
		} else {
			return false;
		}
	}

}
