/*
 * Collects a real name and an 18-character ID card number, submits them for real-name
 * verification, then fetches the updated account and returns it to the caller. onCreate loads the
 * stored user, registers this activity with both services and pre-fills the fields from the saved
 * account. On submit, validateInput must pass before verifiedService.loadDataRequest is called
 * with requestTag. Service replies arrive through onHistory or onProfile and go to
 * ResultHandler.sendSingle. errorCode_SUCCESS chains the two requests by tag: the verification
 * reply triggers a profile query tagged userInfoRequestTag, and saveUserAccount stores that
 * query's reply.
 */
package com.renlavel.intelligence.activity.personal.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.HistoryCallback;
import app.listener.ProfileCallback;

import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.ValidationUtils;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.controller.service.DataRequestService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligencea.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 实名认证
 *
 */
public class VerifiedRealNameActivity extends QmBaseActivity implements View.OnClickListener, ResultCallback,
		ErrorCallback, ProfileCallback, HistoryCallback {

	@Inject
	protected DialogHandler qmcErrorHandler;
	@BindView(R.id.centerTopTitle)TextView centerTopTitle;
	@BindView(R.id.realNameEdit)EditText realNameEdit;
	@BindView(R.id.personIdCardEdit)EditText personIdCardEdit;
	@BindView(R.id.completeBinding)ShapeTextView completeBinding;
	@BindView(R.id.container)LinearLayout container;
	@BindView(R.id.serviceTips)TextView serviceTips;
	@Inject
	private Context mContext = this;
	@Inject
	private DataRequestService verifiedService;

	@BindView(R.id.commonBackBtn)Button backFinishBtn;
	@BindView(R.id.imgClearRealName1)ImageView imgClearRealName1;
	@BindView(R.id.imgClearCertId1)ImageView imgClearCertId1;
	@Inject
	private UserInfoManager userUtils;
	@Inject
	private SimpleQueryService userCenterService;
	private UserBean userBean;
	/**
	 * The two tags must stay distinct, because errorCode_SUCCESS uses them to tell the
	 * verification reply from the profile reply.
	 */
	private String requestTag = "VerifiedRealNameActivity";
	protected ResultHandler callbackHelper = new ResultHandler(VerifiedRealNameActivity.this);
	private ProgressDialog progressDialog = null;
	boolean hasPendingRequest = false;
	boolean hasPendingUpdate = false;
	private String userInfoRequestTag = "VerifiedRealNameActivityUserInfo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An exception at any step is printed and skips the steps after it. fillExistingInfo runs
		// before initViews, so its setText calls happen before the text watchers are attached.
		try {
			userBean = userUtils.getUserInfo();

			// Registers this activity with each service as its listener and as its error callback.
			// onDestroy removes it and clears both services.
			verifiedService.addItem((HistoryCallback) this);
			verifiedService.setErrorCallback(this);
			userCenterService.addItem((ProfileCallback) this);
			userCenterService.setErrorCallback(this);
			fillExistingInfo();
			initViews();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected int getContentView() {
		return R.layout.verified_real_name;
	}

	private void initViews() {
		backFinishBtn.setVisibility(View.VISIBLE);
		backFinishBtn.setOnClickListener(this);
		completeBinding.setOnClickListener(this);
		centerTopTitle.setText("实名认证");
		imgClearRealName1.setOnClickListener(this);
		imgClearCertId1.setOnClickListener(this);

		realNameEdit.addTextChangedListener(new RealNameTextWatcher(this));
		realNameEdit.setOnFocusChangeListener(new RealNameFocusListener(this));
		personIdCardEdit.addTextChangedListener(new CertIdTextWatcher(this));
		personIdCardEdit.setOnFocusChangeListener(new CertIdFocusListener(this));
	}

	private void fillExistingInfo() {
		try {
			// A null user or account bean throws inside this try, which is printed and leaves both
			// fields empty.
			if (!TextUtils.isEmpty(userBean.getUserAccountBean().getName())) {
				realNameEdit.setText(userBean.getUserAccountBean().getName());
			}
			if (!TextUtils.isEmpty(userBean.getUserAccountBean().getCertId())) {
				personIdCardEdit.setText(userBean.getUserAccountBean().getCertId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.commonBackBtn:
			AppUtils.hideKeyboard(v);
			finish();
			break;
		case R.id.imgClearRealName1:
			realNameEdit.setText("");
			break;
		case R.id.imgClearCertId1:
			personIdCardEdit.setText("");
			break;
		case R.id.completeBinding:
			String realName = realNameEdit.getText().toString().trim();
			String idCard = personIdCardEdit.getText().toString().trim();
			// Normalizes an uppercase check letter, so an input ending in "X" is validated and
			// sent ending in "x".
			if (idCard.contains("X")) {
				idCard = idCard.replace("X", "x");
			}
			if (validateInput(realName, idCard)) {
				// The dialog appears only after validation passes; a failed check returns with
				// just a toast.
				progressDialog = AppUtils.showLoadingDialog(this, false);
				verifiedService.loadDataRequest(userBean.getUserNo(), realName, idCard, requestTag);
			}
			break;
		}
	}

	private boolean validateInput(String realName, String idCard) {
		// Checks run in order and stop at the first failure with a toast. They require both fields
		// filled, allowed name characters, a Chinese name, isLengthWithin with 4 and 40, and
		// exactly 18 ID characters, and then validateIdCard must return "YES". Any other string
		// that validateIdCard returns is shown as the message; for example, a 17-character ID
		// stops at the length toast.
		if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
			ToastUtil.showCustomToast(mContext, "请完善您的所有信息");
			return false;
		} else {
			if (TextUtils.isEmpty(realName)) {
				ToastUtil.showCustomToast(mContext, R.string.person_realname_isempty_warning);
			} else if (!ValidationUtils.isNameAllowed(realName)) {
				ToastUtil.showCustomToast(mContext, R.string.person_realname_isnoright_warning);
			} else if (!ValidationUtils.isChineseName(realName)) {
				ToastUtil.showCustomToast(mContext, R.string.person_realname_not_chinese);
			} else if (!ValidationUtils.isLengthWithin(realName, 4, 40)) {
				ToastUtil.showCustomToast(mContext, R.string.person_realname_illegal_length);
			} else if (TextUtils.isEmpty(idCard)) {
				ToastUtil.showCustomToast(mContext, R.string.person_idcard_isempty_warning);
			} else if (idCard.length() != 18) {
				ToastUtil.showCustomToast(mContext, R.string.person_idcard_illegal_length);
			} else if (!"YES".equals(ValidationUtils.validateIdCard(idCard))) {
				ToastUtil.showCustomToast(mContext, ValidationUtils.validateIdCard(idCard));
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public void errorCallBack(String url, String errorType, String errCode, String errMsg) {
		// Hands the current dialog to the error handler and drops this activity's reference, so a
		// later success does not dismiss it again.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.sendError(url, errorType, errCode, errMsg);
		progressDialog = null;
	}

	@Override
	public void errorCode_SUCCESS(BaseBean result, String requestClass) {
		// Closes the finished request's dialog first; requestUserInfo opens a fresh one for the
		// follow-up query.
		AppUtils.dismissDialog(progressDialog);
		progressDialog = null;
		// A reply tagged userInfoRequestTag carries the account, so it is saved and the screen
		// closes. A requestTag reply means verification succeeded, so the account is fetched next.
		if (userInfoRequestTag.equals(requestClass)){
			saveUserAccount((ReturnBean)result);
			
		}else if (requestTag.equals(requestClass)){
			requestUserInfo();
		}
		
	}

	private void requestUserInfo() {
		// With no stored user, no query is sent and no dialog is shown.
		if (userBean != null){
			progressDialog = AppUtils.showLoadingDialog(this, false);
			userCenterService.loadSimpleQuery(userBean.getUserNo(), userInfoRequestTag);
		}
	}

	/**
	 * This screen ignores list results and errorCode_ERROR calls.
	 */
	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String requestClass) {

	}

	@Override
	public void errorCode_ERROR(String url, String errorType, String errCode, String errMsg) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from both services so they no longer call back into this destroyed activity.
		super.onDestroy();
		verifiedService.removeItem(this);
		verifiedService.clearCallback();
		userCenterService.clearCallback();
		userCenterService.removeItem(this);
	}

	@Override
	public void onHistory(ReturnBean result, String requestClass) {
		// Always tags the result with requestTag, whatever requestClass was received, so
		// errorCode_SUCCESS treats it as the verification reply.
		callbackHelper.sendSingle(result, requestTag, "single");
	}

	private void saveUserAccount(ReturnBean result) {
		try {
			AppUtils.hideKeyboard(realNameEdit);
			// The reply's result field holds the account as JSON. It replaces the user's account
			// bean and is saved before the name and certId go back to the caller as extras.
			UserAccountBean userAccountBean = JsonUtils.fromJson(result.getResult(), UserAccountBean.class);
			userBean.setUserAccountBean(userAccountBean);
			userUtils.saveUserInfo(userBean);
			Intent intent = new Intent();
			intent.putExtra("realName", userBean.getUserAccountBean().getName());
			intent.putExtra("certId", userBean.getUserAccountBean().getCertId());
			setResult(RESULT_OK, intent);
			// An exception here is printed and leaves the screen open, with its progress dialog
			// already dismissed.
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onProfile(ReturnBean result, String requestClass) {
		callbackHelper.sendSingle(result, requestClass, "single");
	}
}
