/*
 * Runs the SMS-code step of phone login for the number passed in the starting Intent. On entry it
 * requests an SMS code, going first through an image captcha dialog when the stored
 * graph_check_switch is "1". Network calls run in AsyncTasks whose onPostExecute updates the UI
 * and, on success, starts a 60-second CountDownService countdown whose updates reach
 * countDownHandler through onUpdateDownCountTime. When the code view is full, the code is
 * submitted. The reply is routed by request tag in errorCode_SUCCESS, which saves the user, starts
 * follow-up requests and finishes with RESULT_OK.
 */
package com.renlavel.intelligence.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.component.VerificationCodeView;
import com.renlavel.intelligence.component.PopWindowImageCache;
import com.renlavel.intelligence.component.VerifyCodeDialog;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.controller.service.DeviceRegistrationService;
import com.renlavel.intelligence.controller.service.OrderListRequestController;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.controller.service.UserSwitchService;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.model.AlertMsgBean;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.pay.contansts.PayTypeManager;
import com.renlavel.intelligencea.R;

import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;
import app.listener.CountdownCallback;
import app.listener.ProfileCallback;
import app.listener.RankingCallback;
import app.callback.ErrorCallback;
import app.request.AccountApi;
import app.request.ApiNames;
import app.payrequest.PayRequestHelper;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.SwitchSettings;
import app.storage.ShellPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录验证码界面
 */
public class SmsVerificationActivity extends QmBaseActivity implements View.OnClickListener, ResultCallback, ErrorCallback, CountdownCallback, RankingCallback, ProfileCallback {
    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView mVerificationCodeView;
    @BindView(R.id.textCountDown)
    TextView textCountDown;
    @BindView(R.id.textResend)
    TextView textResend;
    @BindView(R.id.aginst_send)
    TextView aginst_send;
    @BindView(R.id.countdownLayout)
    LinearLayout countdownLayout;
    @BindView(R.id.container)
    LinearLayout container;

    @Inject
    private PopWindowImageCache popWindowImgManager;

    @Inject
    private PayRequestHelper payHttpInterface;

    @Inject
    private CountDownService commonService;

    @Inject
    private AppHelper mPublicMethod;

    /**
     * Submits the SMS-code login; initView registers this activity as its listener and error
     * callback, and onDestroy unregisters it.
     */
    @Inject
    OrderListRequestController mPhoneSMSCheckService;


    @Inject
    private UserInfoManager userUtils;

    /**
     * Replaced in handleLoginResult by the parsed login reply; saveUserAccount then attaches
     * account data to that same instance, so the account reply must be handled after the login
     * reply.
     */
    @Inject
    private UserBean userBean;

    @Inject
    private DeviceRegistrationService qmcSystemService;

    @Inject
    protected DialogHandler qmcErrorHandler;

    @Inject
    private SimpleQueryService userCenterService;

    @Inject
    private UserSwitchService switchService;

    @Inject
    private PayTypeManager payTypeManger;

    /**
     * Created by the first showCheckCodeDialog call and reused after that; the captcha tasks and
     * dismissCheckCodeDialog all act on this one instance.
     */
    VerifyCodeDialog checkCodeDialog;

    /**
     * Shown when a full code is submitted; dismissed either in errorCode_SUCCESS for the login tag
     * or in errorCallBack.
     */
    ProgressDialog progressDialog;

    /**
     * Values for Message.what, chosen in onUpdateDownCountTime and switched on in
     * countDownHandler.
     */
    private static final int MSG_COUNTDOWN_END = 1;
    private static final int MSG_COUNTDOWN_TICK = 2;

    @Inject
    private AccountApi mHttpCommonInterface;

    /**
     * Filled from the "key" field of each captcha reply and sent with the typed captcha by
     * SecurityCodeTask, so a captcha must be fetched before one can be submitted.
     */
    private String checkKey;//验证码key

    String checkCode;//验证码

    String phoneNumber;//手机号

    @Inject
    private ShellPreferences mSharedPreferences;

    /**
     * Built with this activity as its callback; onRankingLoaded and onProfile pass their results
     * to it.
     */
    private ResultHandler responseHandler = new ResultHandler(this);

    /**
     * Sent to checkMobile when a captcha is requested; sendVerificationCode sets it before
     * starting any task.
     */
    private String checkCodeType = "";

    /**
     * When true, CheckImageTask only replaces the image in the open dialog instead of calling
     * showCheckCodeDialog; refresh and failed submits set it, while cancel and any dismissal clear
     * it.
     */
    boolean imageNeedsRefresh = false;

    /**
     * Passed to startCountDown; onUpdateDownCountTime ignores any update carrying a different tag.
     */
    private String countDownTag = "SmsVerificationActivity"; //点击计时器的tag
    /**
     * Set first in onDestroy so a message already being delivered returns before it touches views.
     */
    private boolean destroyed = false;
    private String sendSmsAction = "sendMsg";//发送验证码方法
    /**
     * These two values go unchanged into every requestOrders call made by the code-finish
     * listener.
     */
    String loginFreeType = "loginFree";//登录方式：免密登录
    String loginTypeCode = "1";
    /** 手机验证码登录error码 */
    String smsCheckRequestCodeKey = "smsCheckRequestCode";
    /**
     * Tag of the account query started after login; errorCode_SUCCESS uses it to send the reply to
     * saveUserAccount.
     */
    private String userInfoRequestCode = "UserLoginActivityUserInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The phone number is read before initView and the first send, because both the
        // code-finish listener and the send tasks use it.
        super.onCreate(savedInstanceState);
        //获取手机号
        readPhoneNumber();
        initView();
        sendVerificationCode();
    }

    @Override
    protected int getContentView() {
        return R.layout.sms_verification_layout;
    }

    private void initView() {
        commonBackBtn.setVisibility(View.VISIBLE);
        centerTopTitle.setText("登录");
        // The first line adds this screen as listener, the second as error callback. The same
        // pattern applies to ProfileCallback below.
        mPhoneSMSCheckService.addItem(this);
        mPhoneSMSCheckService.setErrorCallback(this);

        commonBackBtn.setOnClickListener(this);
        userCenterService.addItem(this);
        userCenterService.setErrorCallback(this);

        aginst_send.setOnClickListener(this);

        mVerificationCodeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinish(String content) {
                //输入完成，提交短信验证码登录
                progressDialog = ProgressDialog.show(SmsVerificationActivity.this, null, "正在提交请稍候...");
                // content is the full code from the view; the tag smsCheckRequestCodeKey sends a
                // success to handleLoginResult through errorCode_SUCCESS, and any failure goes to
                // errorCallBack, which also closes the progress dialog.
                mPhoneSMSCheckService.requestOrders(loginFreeType, phoneNumber, content, loginTypeCode, smsCheckRequestCodeKey);
            }
        });
    }

    /**
     * Created as a field with no Looper argument, so it is bound to the thread that builds the
     * activity; countdown updates posted from onUpdateDownCountTime are applied to views there.
     */
    private final Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {

                case MSG_COUNTDOWN_TICK:
                    // msg.obj holds the Long boxed in onUpdateDownCountTime; a value of 59 shows
                    // "（59）", and zero or less leaves the text as it was.
                    int leftSecond = ((Long) msg.obj).intValue();
                    if (leftSecond > 0) {
                        textCountDown.setText("（" + leftSecond + "）");
                    }

                    break;

                case MSG_COUNTDOWN_END:
                    //显示重新获取按钮
                    if (countdownLayout.getVisibility() == View.GONE) {
                        countdownLayout.setVisibility(View.VISIBLE);
                    }
                    // At the end of the countdown the number is hidden, the label is reset and
                    // aginst_send is shown again, so onClick can start a new send.
                    textCountDown.setVisibility(View.GONE);
                    textResend.setText("获取验证码");
                    countdownLayout.setClickable(true);
                    aginst_send.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 登录时点击获取验证码
     */
    private void sendVerificationCode() {
        checkCodeType = "6";//登录发送短信验证码
        // Only the stored value "1" routes through the image captcha; any other value, including
        // the default "0" when nothing is stored, sends the SMS directly.
        if ("1".equals(mSharedPreferences.getString(
                "userInfo", "graph_check_switch", "0"))) {
            new CheckImageTask().execute("");//获取验证码图片
        } else {
            new SendSmsTask().execute("");//开启定时器发送短信验证码
        }
    }

    /**
     * 登录成功处理
     */
    private void handleLoginResult(ReturnBean result) {
        try {
            // userBean and the access token are set before the account query and the switch
            // updates below, because both use userBean.getUserNo().
            userBean = JsonUtils.fromJson(result.getResult(), UserBean.class);
            userUtils.saveUserInfo(userBean);
            // The stored password is overwritten with an empty string; the flags below mark this
            // login as manual and turn on auto login.
            mSharedPreferences.putString("userInfo", "password", "");// 清空
            mSharedPreferences.putBoolean("userInfo", "auto_login", true);//自动登录

            mSharedPreferences.putBoolean("userInfo", "isHandLogin", true);//手动登录
            // The access token from the login reply is stored in AppConfig.currentAccessToken.
            AppConfig.currentAccessToken = userBean.getAccessToken();

            userCenterService.loadSimpleQuery(userBean.getUserNo(), userInfoRequestCode);

            new AlertMessageTask().execute("");
            mSharedPreferences.putBoolean("userInfo", "login_success", true);//用户已经登录成功
            qmcSystemService.registerDeviceToken(this);

            //登录后根据 switch 接口设置开关
            saveSwitchSettings(userBean.getUserNo());
            new PayInfoTask().execute();

            // Runs last so that UserLoginActivity sees RESULT_OK and finishes as well; if any
            // earlier step throws, the exception is printed and the screen stays open without a
            // result.
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveSwitchSettings(String userNo){
        // Makes two updates: the limit-free key under the switch type, then the two tip keys
        // joined by a comma into one string under the tips type.
        String limitFreeTips = SwitchSettings.limitFreeSwitchKey;
        switchService.updateSwitch(userNo,limitFreeTips,SwitchSettings.switchTypeKey);

        String tipsTips = SwitchSettings.androidChargeTipsKey+","+SwitchSettings.orderTipsKey;
        switchService.updateSwitch(userNo,tipsTips,SwitchSettings.tipsTypeKey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a RESULT_OK from any child screen up to the caller and closes this screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRankingLoaded(ReturnBean result, String tag) {
        // Hands the result to responseHandler with the "single" marker instead of handling it
        // here.
        responseHandler.sendSingle(result, tag, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean result, String tag) {
        // Handles only two tags, the login submission and the account query; results with any
        // other tag are ignored.
        if (smsCheckRequestCodeKey.equals(tag)) {
            AppUtils.dismissDialog(progressDialog);
            //登录成功后处理
            handleLoginResult((ReturnBean) result);
        } else if (userInfoRequestCode.equals(tag)) {
            saveUserAccount((ReturnBean) result);
        }
    }

    private void saveUserAccount(ReturnBean result) {
        // Parses the account part of the reply, stores it on the userBean replaced at login and
        // saves the user again.
        UserAccountBean userAccountBean = JsonUtils.fromJson(result.getResult(),
                UserAccountBean.class);
        userBean.setUserAccountBean(userAccountBean);
        userUtils.saveUserInfo(userBean);

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String requestCode) {

    }

    @Override
    public void errorCode_ERROR(String code, String message,
                                String requestCode, String failCode) {


    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCallBack(String code, String message, String requestCode,
                              String failType) {
        // Any failed request closes the progress dialog, whether or not it was showing; the error
        // handler gets this activity as its context before the error is passed on.
        AppUtils.dismissDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(code, message, requestCode, failType);
    }

    @Override
    public void onUpdateDownCountTime(long downTime, String tag) {
        if (countDownTag.equals(tag)) {
            Message msg = countDownHandler.obtainMessage();
            msg.obj = downTime;
            // A value of -1 marks the end of the countdown; every other value, including 0, is
            // sent as a tick.
            if (downTime == -1) {
                msg.what = MSG_COUNTDOWN_END;
            } else {
                msg.what = MSG_COUNTDOWN_TICK;
            }
            msg.sendToTarget();

        }
    }

    @Override
    public void onProfile(ReturnBean result, String tag) {
        responseHandler.sendSingle(result, tag, "single");
    }


    private void showCheckCodeDialog() {
        // An existing dialog is dismissed and shown again rather than rebuilt, so the listeners
        // set below replace the earlier ones on each call.
        if (checkCodeDialog != null) {
            dismissCheckCodeDialog();
        } else {
            checkCodeDialog = new VerifyCodeDialog(this);
        }
        checkCodeDialog.show();
        // 保证输验证码时弹框不消失
        checkCodeDialog.setCanceledOnTouchOutside(false);
        checkCodeDialog.setListener(new VerifyCodeDialog.VerifyListener() {

            @Override
            public void onSubmit(String text) {
                //判断验证码是否为空
                checkCode = text;
                // checkCode is updated even when empty; an empty entry only shows a toast and
                // sends nothing.
                if (text.length() <= 0) {
                    ToastUtil.showCustomToast(SmsVerificationActivity.this, "验证码不能为空");
                    return;
                }
                // Kept disabled until SecurityCodeTask's result turns it back on, so a second tap
                // cannot submit the captcha twice.
                checkCodeDialog.setOkClickable(false);
                new SecurityCodeTask().execute("");

            }

            @Override
            public void onRefreshCode() {
                // Setting the flag first makes CheckImageTask update the image in the open dialog
                // rather than reopening it.
                imageNeedsRefresh = true;
                new CheckImageTask().execute("");
            }

            @Override
            public void onCancel() {
                imageNeedsRefresh = false;
                dismissCheckCodeDialog();
                // Cancelling the captcha also clears any digits already typed in the SMS code
                // view.
                mVerificationCodeView.clearAllText();
            }
        });
        checkCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the flag on every dismissal, so the next captcha fetch opens the dialog
                // again.
                imageNeedsRefresh = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Pending countdown messages are removed before super.onDestroy, and the flag blocks any
        // that are already running; the two services are then unregistered and released.
        countDownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        userCenterService.unregister(this);
        userCenterService.release();
        mPhoneSMSCheckService.unregister(this);
        mPhoneSMSCheckService.release();
    }

    final void dismissCheckCodeDialog() {
        // checkCodeDialog must already exist here; focus returns to the SMS code view for typing.
        checkCodeDialog.dismiss();
        mVerificationCodeView.setFocusable();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commonBackBtn:
                finish();
                break;
            case R.id.aginst_send:
                //短信验证码登录发送短信
                sendVerificationCode();
                break;
            default:
                break;
        }
    }

    /**
     * 读传过来的手机号
     */
    private void readPhoneNumber() {
        // getStringExtra returns null when the extra is missing, and that null would be sent as
        // the phone number.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
    }

    /**
     * 保存弹出框的提示信息
     */
    private void saveAlertMessages(String alertMsgBeanList) {
        // The raw JSON is stored first, so it is kept even if parsing below fails.
        mSharedPreferences.putString("popInfoState", "alertPopMsg", alertMsgBeanList);
        List<AlertMsgBean> alertMsgBeans;
        try {
            alertMsgBeans = JsonUtils.fromJsonList(alertMsgBeanList, AlertMsgBean.class);
            List<String> promImgUrls = new ArrayList<>();
            for (AlertMsgBean alertMsgBean : alertMsgBeans) {
                // Read state is stored per location, so a message at location "home" with hasread
                // "1" sets the key "homeMsgState" to "1"; the write is skipped if either field is
                // empty.
                if (!TextUtils.isEmpty(alertMsgBean.getLocation()) && !TextUtils.isEmpty(alertMsgBean.getHasread())) {
                    mSharedPreferences.putString("popInfoState", alertMsgBean.getLocation() + "MsgState", alertMsgBean.getHasread());
                }
                // 获取推广图片String
                if (!TextUtils.isEmpty(alertMsgBean.getPictureUrl()) && !"0".equals(alertMsgBean.getType())) {
                    promImgUrls.add(alertMsgBean.getPictureUrl());

                }
            }

            if (promImgUrls.size() != 0) {
                popWindowImgManager.prefetchImages(promImgUrls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取支付方式配置
     */
    private class PayInfoTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestChargeModeInfo(params);
        }

        protected void onPostExecute(String result) {
            updateChargeModeInfo(result);
        }

        protected String requestChargeModeInfo(String... imsi) {
            return payHttpInterface.requestChargeMode();
        }

        protected void updateChargeModeInfo(String result) {
            payTypeManger.saveCachedPayTypes(result);
        }
    }

    class AlertMessageTask extends AsyncTask<String, Integer, ReturnBean> {


        @Override
        protected ReturnBean doInBackground(String... params) {
            return getMessage(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            sendResult(result);
        }

        /**
         * Any exception leaves the result null, and sendResult then stores nothing.
         */
        protected ReturnBean getMessage(String... params) {
            ReturnBean result = null;
            try {
                String json = mHttpCommonInterface.getAlertMessages(params[0]);
                result = JsonUtils.fromJson(

                        json, ReturnBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;

        }

        protected void sendResult(ReturnBean result) {
            super.onPostExecute(result);
            // Alert messages are saved only for the "0000" code with a non-empty result.
            if (result != null && "0000".equals(result.getErrorCode())) {

                String resultValue = result.getResult();
                if (!TextUtils.isEmpty(resultValue)) {
                    saveAlertMessages(resultValue);
                }

            }

        }


    }

    /**
     * 提交图片验证码并发送短信验证码
     */
    class SecurityCodeTask extends AsyncTask<String, Integer, ReturnBean> {


        @Override
        protected ReturnBean doInBackground(String... params) {
            return getSecurityCode(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            sendCheckCodeReault(result);
        }

        protected ReturnBean getSecurityCode(String... params) {
            // Sends the phone number with checkKey from the last captcha reply and the typed
            // checkCode; a null or empty reply becomes a new ReturnBean, so the post-execute step
            // is not given null from this branch.
            String json = mHttpCommonInterface.requestSecurityCode(ApiNames.login, "securityCode", phoneNumber, checkKey, checkCode);
            ReturnBean result = null;
            if (json != null && !"".equals(json)) {
                result = JsonUtils.fromJson(json, ReturnBean.class);
            } else {
                result = new ReturnBean();
            }
            return result;
        }

        protected void sendCheckCodeReault(ReturnBean result) {
            // The OK button is turned back on before the branch, so it works again after a success
            // or a failure.
            checkCodeDialog.setOkClickable(true);
            if ("0000".equals(result.getErrorCode())) {
                //显示重新发送验证码框
                countdownLayout.setVisibility(View.VISIBLE);
                textCountDown.setVisibility(View.VISIBLE);
                textResend.setText("后重发");
                commonService.addItem(SmsVerificationActivity.this);
                commonService.setAutoUpdate(true);
                // A successful captcha submission also sends the SMS, so this starts the same
                // 60-second countdown under countDownTag as SendSmsTask and then closes the
                // dialog.
                commonService.startCountDown(60L, countDownTag);
                aginst_send.setVisibility(View.GONE);
                dismissCheckCodeDialog();
            } else {
                ToastUtil.showCustomToast(SmsVerificationActivity.this, result.getMessage());
                countdownLayout.setClickable(true);
                //提示错误并刷新验证码
                imageNeedsRefresh = true;
                new CheckImageTask().execute("");
            }
        }

    }

    /**
     * 获取图片验证码
     */
    class CheckImageTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return getCheckImage(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            sendCheckImageResult(result);
        }

        protected ReturnBean getCheckImage(String... params) {
            // Any exception leaves the result null, and sendCheckImageResult then does nothing at
            // all, not even open the dialog.
            ReturnBean result = null;
            try {
                result = JsonUtils.fromJson(
                        mHttpCommonInterface.checkMobile(checkCodeType, "generate"),
                        ReturnBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;

        }

        protected void sendCheckImageResult(ReturnBean result) {
            super.onPostExecute(result);
            if (null != result) {
                try {
                    // On a first fetch the flag is false and the dialog is opened; on a refresh
                    // the image is only replaced.
                    if (!imageNeedsRefresh) {
                        showCheckCodeDialog();
                    }
                    String imgStr = JsonUtils.getField("image", result.getResult());
                    // checkKey is taken from the reply even when its code is not "0000", so the
                    // next submission uses this reply's key.
                    checkKey = JsonUtils.getField("key", result.getResult());
                    if ("0000".equals(result.getErrorCode())) {
                        // A "0000" reply has its image string decoded to a bitmap; any other code,
                        // or an exception while parsing or decoding, shows the
                        // error_check_code_img drawable instead.
                        Bitmap bitmap = mPublicMethod.decodeBitmap(imgStr);
                        checkCodeDialog.showCaptcha(bitmap);
                    } else {
                        checkCodeDialog.showCaptcha(mPublicMethod.loadResourceBitmap(
                                SmsVerificationActivity.this, R.drawable.error_check_code_img));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkCodeDialog.showCaptcha(mPublicMethod.loadResourceBitmap(
                            SmsVerificationActivity.this, R.drawable.error_check_code_img));
                }

            }
        }
    }

    /**
     * 发送验证码
     */
    class SendSmsTask extends AsyncTask<String, Integer, ReturnBean> {

        @Override
        protected ReturnBean doInBackground(String... params) {
            return sendMsg(params);
        }

        @Override
        protected void onPostExecute(ReturnBean result) {
            sendSmsResult(result);
        }

        protected ReturnBean sendMsg(String... params) {
            ReturnBean result = null;
            try {
                // Calls bindThirdParty with the action "sendMsg" and the phone number; an
                // exception leaves the result null, which sendSmsResult ignores.
                result = JsonUtils.fromJson(
                        mHttpCommonInterface.bindThirdParty(sendSmsAction, phoneNumber),
                        ReturnBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;

        }

        protected void sendSmsResult(ReturnBean result) {
            super.onPostExecute(result);
            if (result != null) {
                try {
                    // On "0000" the countdown starts as in SecurityCodeTask; on any other code the
                    // message from the reply is shown and the countdown layout is made clickable.
                    if ("0000".equals(result.getErrorCode())) {
                        //显示重新发送验证码框
                        countdownLayout.setVisibility(View.VISIBLE);
                        textCountDown.setVisibility(View.VISIBLE);
                        textResend.setText("后重发");
                        commonService.addItem(SmsVerificationActivity.this);
                        commonService.setAutoUpdate(true);
                        commonService.startCountDown(60L, countDownTag);
                        aginst_send.setVisibility(View.GONE);
                    } else {
                        //短信发送失败开启获取验证码框
                        countdownLayout.setClickable(true);
                        ToastUtil.showCustomToast(SmsVerificationActivity.this, result.getMessage());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
