/*
 * Runs a username-and-password login screen: it checks the input, sends the login off the UI
 * thread in LoginTask, and branches on the error code that comes back. On success it stores the
 * parsed user, sets several preference flags, starts a follow-up user query, registers the device
 * token, updates switch settings, caches pay types and finishes with RESULT_OK. Some failure codes
 * reveal a check-code row, whose image and key are fetched by CheckCodeTask. The key is then sent
 * with the next login. Both tasks and the error handler share the progressDialog field.
 */
package com.renlavel.intelligence.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.VerifyCodeDialog;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.DeviceRegistrationService;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.controller.service.UserSwitchService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.pay.contansts.PayTypeManager;
import com.renlavel.intelligencea.R;

import app.callback.ErrorCallback;
import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.ProfileCallback;
import app.payrequest.PayRequestHelper;
import app.storage.ShellPreferences;
import app.request.AccountApi;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.SwitchSettings;
import app.util.ValidationUtils;

import java.util.List;

public class PasswordLoginActivity extends QmBaseActivity implements View.OnClickListener, ResultCallback, ErrorCallback, ProfileCallback {
    @Inject
    protected DialogHandler qmcErrorHandler;
    @Inject
    AccountApi mHttpCommonInterface;
    @Inject
    private ShellPreferences mPreferences;
    @Inject
    private UserInfoManager mUserUtils;
    @Inject
    private SimpleQueryService userCenterService;
    @Inject
    private AppHelper publicMethod;
    @Inject
    private DeviceRegistrationService qmcSystemService;
    @Inject
    private UserBean userBean;
    @Inject
    private SimpleConfirmDialog commonPopWindow;

    @Inject
    private PayRequestHelper payHttpInterface;
    @Inject
    private UserSwitchService switchService;
    /**
     * Task name passed to loadSimpleQuery after login. errorCode_SUCCESS only acts on results that
     * carry this same name.
     */
    private String userInfoKey = "UserLoginActivityUserInfo";

    private ResultHandler resultHandler = new ResultHandler(this);

    @BindView(R.id.editUsername)
    EditText editUsername;
    @BindView(R.id.clear_img)
    ImageView clear_img;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.loginBtn)
    ShapeTextView loginBtn;
    @BindView(R.id.showPwdBtn)
    ImageView showPwdBtn;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.imgClearPassword)
    ImageView imgClearPassword;
    @BindView(R.id.checkCodeLayout)
    RelativeLayout checkCodeLayout;
    @BindView(R.id.editCheckCode)
    EditText editCheckCode;
    @BindView(R.id.check_code_btn)
    ImageView checkCodeBtn;
    @BindView(R.id.password_login)
    TextView password_login;
    @BindView(R.id.serviceLine)
    TextView serviceLine;
    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;

    /**
     * Starts true because the field begins masked, so the first tap on showPwdBtn reveals the
     * text.
     */
    private boolean passwordHidden = true;
    /**
     * Key from the latest check-code response. It is sent with every login attempt and is empty
     * until an image has been fetched.
     */
    private String checkCodeKey = "";

    private String checkCode = "";

    private VerifyCodeDialog helper;

    @Inject
    private PayTypeManager payTypeManger;
    private boolean isFirstLoad = false;

    /**
     * Shared by login, check-code refresh and errorCallBack, so it always holds whichever dialog
     * was shown last.
     */
    private ProgressDialog progressDialog;

    private String unusedText;

    /**
     * username and password are written on the UI thread in attemptLogin before LoginTask starts,
     * and the task reads them from the background thread.
     */
    private String username;

    private String password;

    @Override
    protected int getContentView() {
        return R.layout.password_login_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is expected to set the content layout and bind views, because initView
        // uses the bound fields right away.
        super.onCreate(savedInstanceState);
        initView();
        // Register with the query service so the post-login query result and its errors come back
        // to this activity.
        userCenterService.addItem(this);
        userCenterService.setErrorCallback(this);
    }

    private void initView() {
        commonBackBtn.setVisibility(View.VISIBLE);
        centerTopTitle.setText("登录");
        clear_img.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        showPwdBtn.setOnClickListener(this);
        imgClearPassword.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        commonBackBtn.setOnClickListener(this);
        checkCodeBtn.setOnClickListener(this);
        password_login.setOnClickListener(this);
        editUsername.addTextChangedListener(new LoginUsernameTextWatcher(this));
        editUsername.setOnFocusChangeListener(new LoginUsernameFocusListener(this));
        editPassword.addTextChangedListener(new LoginPasswordTextWatcher(this));
        editPassword.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        editCheckCode.setOnFocusChangeListener(new LoginFocusClearListener(this));
        editCheckCode.addTextChangedListener(new CheckCodeTextWatcher(this));
    }

    private void saveUserAccount(ReturnBean result) {
        // Parses the query result into an account bean and attaches it to the current userBean.
        // After a login that is the bean parsed from the login response, so the saved user then
        // includes the account data.
        UserAccountBean userAccountBean = JsonUtils.parseObject(result.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        mUserUtils.saveUserInfo(userBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, then releases the service.
        userCenterService.unregister(this);
        userCenterService.release();
    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String taskName) {
        // Any other task name is ignored, so a result for another screen's query cannot overwrite
        // the saved account.
        if (this.userInfoKey.equals(taskName)) {
            saveUserAccount((ReturnBean) result);
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String taskName) {

    }

    @Override
    public void errorCode_ERROR(String code, String taskName, String error, String detail) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void errorCallBack(String errorCode, String message, String method, String requestTaskName) {
        // The handler is given the current dialog and this activity before sendError, so it works
        // on the dialog shown for the request that failed.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(errorCode, message, method, requestTaskName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_code_btn:
                refreshCheckCode();
                break;

            case R.id.commonBackBtn:
                finish();
                break;
            case R.id.clear_img:
                editUsername.setText("");
                break;
            case R.id.imgClearPassword:
                editPassword.setText("");
                break;
            case R.id.showPwdBtn:
                togglePasswordVisibility();
                break;
            case R.id.loginBtn:
                // The keyboard is hidden after the task has started, and the field values have
                // already been read by then.
                attemptLogin();
                AppUtils.hideKeyboard(loginBtn);
                break;
            case R.id.password_login:
                goFindPassword();
                break;
        }
    }

    private void goFindPassword()
    {
        Intent intent =new Intent(this,FindBackPasswordActivity.class);
        startActivity(intent);
    }

    private void attemptLogin() {
        // Values are trimmed, so input made only of spaces counts as empty.
        username = editUsername.getText().toString().trim();
        password = editPassword.getText().toString().trim();
        checkCode = editCheckCode.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtil.showCustomToast(this, R.string.login_phonenumber_isempty_warning);
            return;
        }

        // Username length is checked against the bounds 4 and 16 by ValidationUtils.
        if (!ValidationUtils.isLengthValid(username, 4, 16)) {
            ToastUtil.showCustomToast(this, R.string.login_invalid_id_warning);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showCustomToast(this, R.string.login_password_isempty_warning);
            return;
        }
        // A check code is only required while its row is visible. Before the server asks for one,
        // an empty field is accepted and sent as "".
        if (TextUtils.isEmpty(checkCode) && checkCodeLayout.getVisibility() == View.VISIBLE) {
            ToastUtil.showCustomToast(this, R.string.check_code_null);
            return;
        }

        // The dialog is stored in the shared field so that handleLoginResult can dismiss it.
        progressDialog = AppUtils.showLoadingDialog(this, true);
        new LoginTask().execute("");

    }

    class LoginTask extends AsyncTask<String, String, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return requestLogin(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            handleLoginResult(result);
        }

        protected ReturnBean requestLogin(String... params) {
            // The auto_login flag is reset before every attempt. Only the success branch sets it
            // again.
            mPreferences.putBoolean("userInfo", "auto_login", false);
            // Sends the fields captured in attemptLogin, including the current checkCodeKey and
            // the typed check code.
            String strResult = mHttpCommonInterface.loginByCode(username, password, "1", checkCodeKey, checkCode);
            ReturnBean returnBean = null;
            // An empty or null response becomes a fresh ReturnBean. A parse failure leaves
            // returnBean null, and that null goes on to handleLoginResult.
            if (strResult != null && !"".equals(strResult))
                try {
                    returnBean = JsonUtils.parseObject(strResult, ReturnBean.class);
                } catch (Exception ex) {
                    ex.toString();
                }
            else {
                returnBean = new ReturnBean();
            }

            return returnBean;
        }

        protected void handleLoginResult(ReturnBean result) {
            try {
                // The dismiss is skipped while the activity is finishing.
                if (!isFinishing())
                    AppUtils.dismissDialog(progressDialog);

                if ("0000".equals(result.getErrorCode())) {
                    // The userBean field is replaced with the freshly parsed user before it is
                    // saved, because saveUserAccount later attaches account data to this same
                    // object.
                    userBean = JsonUtils.parseObject(result.getResult(), UserBean.class);
                    mUserUtils.saveUserInfo(userBean);
                    mPreferences.putBoolean("userInfo", "auto_login", true);
                    mPreferences.putBoolean("userInfo", "isHandLogin", true);
                    // The access token is stored in the shared AppConfig before the follow-up
                    // calls below run.
                    AppConfig.currentAccessToken = userBean.getAccessToken();
                    userCenterService.loadSimpleQuery(userBean.getUserNo(), userInfoKey);
                    mPreferences.putBoolean("userInfo", "login_success", true);
                    qmcSystemService.registerDeviceToken(PasswordLoginActivity.this);
                    saveServiceConfig(userBean.getUserNo());
                    // Pay types load in the background while the activity finishes. The task
                    // writes to the injected payTypeManger, not to any view.
                    new PayInfoTask().execute();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if ("1011".equals(result.getErrorCode())) {
                    // On the first such response the row is hidden, so a new image is fetched and
                    // the row is revealed without a toast. Once it is already visible, the image
                    // is refreshed and the server message is shown.
                    if (checkCodeLayout.getVisibility() == View.GONE) {
                        refreshCheckCode();
                        showCheckCodeLayout();
                    } else {
                        refreshCheckCode();
                        ToastUtil.showCustomToast(PasswordLoginActivity.this, result.getMessage());
                    }
                    mPreferences.putBoolean("userInfo", "login_success", false);
                } else if ("0".equals(result.getErrorCode())) {
                    mPreferences.putBoolean("userInfo", "login_success", false);
                    ToastUtil.showCustomToast(PasswordLoginActivity.this, result.getMessage());
                } else {
                    // In the remaining branch the server may send back an error count. For
                    // example, an errorCount of 3 triggers the forgotten-password prompt.
                    handleErrorCount(result.getResult());
                    mPreferences.putBoolean("userInfo", "login_success", false);
                    ToastUtil.showCustomToast(PasswordLoginActivity.this, result.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveServiceConfig(String userNo) {
        String key = "";
        String type = "";
        // The first call sends the limit-free switch key under the switch type.
        key = SwitchSettings.limitFreeSwitchKey;
        type = SwitchSettings.switchTypeKey;
        this.switchService.updateSwitch(userNo, key, type);

        String opentips = "";
        // The second call sends both tip keys in one comma-joined string under the tips type.
        opentips = SwitchSettings.androidChargeTipsKey + "," + SwitchSettings.orderTipsKey;
        type = SwitchSettings.tipsTypeKey;
        this.switchService.updateSwitch(userNo, opentips, type);
    }

    private void handleErrorCount(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                // The count is read as a string field from the result JSON, and a non-numeric
                // value throws into the catch below.
                String errorCount = JsonUtils.getField("errorCount", result);
                if (!TextUtils.isEmpty(errorCount)) {
                    // Strictly greater than 2: a count of 2 does nothing, while 3 refreshes the
                    // check code, shows the prompt and reveals the check-code row.
                    if (Integer.valueOf(errorCount) > 2) {
                        refreshCheckCode();
                        showFindPasswordDialog("温馨提示", "您是否忘记密码，请尝试密码找回？");
                        showCheckCodeLayout();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showFindPasswordDialog(String title, String content) {
        // The keyboard is hidden first so it does not cover the popup that is anchored to
        // container.
        AppUtils.hideKeyboard(editUsername);
        commonPopWindow.setTwoButtons(true);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTitleAndContent(title, content);
        commonPopWindow.show(container);
        // The button texts and listener are set after show, on the already-visible popup.
        commonPopWindow.setOkText("找回密码");
        commonPopWindow.setCancelText("再试一次");
        commonPopWindow.setListener(new LoginDialogListener(this));
    }

    private void showCheckCodeLayout() {
        if (checkCodeLayout.getVisibility() == View.GONE) {
            checkCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public, and starts the same screen as goFindPassword, which only this class can call.
     */
    public void navigateToFindPassword() {

        Intent intent = new Intent(this, FindBackPasswordActivity.class);
        startActivity(intent);
    }

    private void refreshCheckCode() {
        // This replaces progressDialog. In the check-code branch of handleLoginResult, the login
        // dialog has already been dismissed by the time this runs.
        progressDialog = AppUtils.showLoadingDialog(this, true);
        new CheckCodeTask().execute("");
        // Clears the typed code at once, because it belonged to the image that is being replaced.
        editCheckCode.setText("");
    }

    class CheckCodeTask extends AsyncTask<String, String, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return fetchCheckCode(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            showCheckCode(result);
        }

        protected ReturnBean fetchCheckCode(String... params) {
            ReturnBean returnBean = null;
            try {
                // Any network or parse exception is printed and null is returned, so showCheckCode
                // then only dismisses the dialog.
                String strResult = mHttpCommonInterface.getValidateCode();
                returnBean = JsonUtils.parseObject(strResult, ReturnBean.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return returnBean;
        }

        protected void showCheckCode(ReturnBean result) {
            super.onPostExecute(result);

            dismissProgress();
            if (result != null)
                try {
                    String image = JsonUtils.getField("image", result.getResult());
                    // The key is stored whatever the error code, so the next login sends whatever
                    // key the server returned.
                    checkCodeKey = JsonUtils.getField("key", result.getResult());
                    // Only a "0000" response is decoded as the image. Any other code, or an
                    // exception, shows the error drawable instead.
                    if ("0000".equals(result.getErrorCode()))
                        checkCodeBtn.setImageBitmap(publicMethod.decodeBitmap(image));
                    else
                        checkCodeBtn.setImageBitmap(publicMethod.loadResourceBitmap(PasswordLoginActivity.this, R.drawable.error_check_code_img));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    checkCodeBtn.setImageBitmap(publicMethod.loadResourceBitmap(PasswordLoginActivity.this, R.drawable.error_check_code_img));
                }
        }
    }

    private void dismissProgress() {
        if (!isFinishing())
            AppUtils.dismissDialog(progressDialog);
    }

    private void togglePasswordVisibility() {
        if (passwordHidden) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPwdBtn.setBackgroundResource(R.drawable.see_password);
            passwordHidden = false;
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPwdBtn.setBackgroundResource(R.drawable.no_see_password);
            passwordHidden = true;
        }
        Editable etext = editPassword.getText();
        //将光标移动到文本的最后
        Selection.setSelection(etext, etext.length());
    }

    @Override
    public void onProfile(ReturnBean result, String taskName) {
        // Profile results are passed to the result handler under the label "single".
        resultHandler.sendSingle(result, taskName, "single");
    }

    private class PayInfoTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return fetchPayInfo(params);
        }

        @Override
        protected void onPostExecute(String result) {
            applyPayInfo(result);
        }

        protected String fetchPayInfo(String... params) {
            // Runs on the background thread. The raw string is then handed as-is to payTypeManger
            // on the UI thread.
            String payType = payHttpInterface.requestChargeMode();
            return payType;
        }

        protected void applyPayInfo(String result) {
            payTypeManger.saveCachedPayTypes(result);
        }

    }
}
