/*
 * Runs the recharge screen. The user picks a preset or typed amount and a pay type, ticks the
 * agreement, and the activity sends a pay request and then checks its status. On create it
 * registers with the pay and user-center services, loads the user, adds the amount radio groups as
 * a list header and the agreement and tips as a footer, and checks login before querying the
 * balance. Success replies reach errorCode_SUCCESS, which routes them by tag: balance query, pay
 * reply or status query. A first non-success status shows a three-second countdown popup, and a
 * later one shows the failure popup.
 */
package com.renlavel.intelligence.pay.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import pay.ui.PayTypeAdapter;

import butterknife.BindView;

import app.callback.ErrorCallback;

import com.google.inject.Inject;
import com.renlavel.intelligence.activity.base.QmBaseActivity;
import com.renlavel.intelligence.component.TitledPopupDialog;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.controller.service.SimpleQueryService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserAccountBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.pay.contansts.PayTypeManager;
import com.renlavel.intelligence.pay.model.PayRequestInfo;
import com.renlavel.intelligence.pay.model.PayResultInfo;
import com.renlavel.intelligence.pay.model.PayStatusInfo;
import com.renlavel.intelligence.pay.model.PayTypeBean;
import com.renlavel.intelligencea.R;

import app.handler.DialogHandler;
import app.handler.ResultCallback;
import app.handler.ResultHandler;

import app.listener.ProfileCallback;

import pay.callback.PayResultListener;
import pay.callback.PayStatusListener;

import app.payrequest.PayRequestHelper;

import app.payresult.PayResultHandler;

import pay.request.PayPresenter;

import app.storage.ShellPreferences;

import app.util.AppUtils;
import app.util.JsonUtils;
import app.util.SwitchSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayActivity extends QmBaseActivity implements View.OnClickListener, ResultCallback, ErrorCallback, ProfileCallback, PayResultListener {

    /**
     * Sets the length of the status-check countdown. It is formatted into the countdown popup text
     * and is the start value for CountdownRunnable, which then sends 2, 1 and 0 at one-second
     * steps.
     */
    private static final int COUNTDOWN_SECONDS = 3;
    @BindView(R.id.currentAmount)
    TextView currentAmount;
    @BindView(R.id.centerTopTitle)
    TextView centerTopTitle;
    @BindView(R.id.commonBackBtn)
    Button commonBackBtn;
    @BindView(R.id.payTypeListView)
    ListView payTypeListView;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.payMainLayout)
    LinearLayout payMainLayout;
    /**
     * The two radio groups and amountEdit live in the inflated list header, so initHeaderView
     * finds them there rather than the binding. The group listeners read and write these fields
     * directly.
     */
    RadioGroup firstRadioGroup;
    RadioGroup secondRadioGroup;
    EditText amountEdit;
    @Inject
    private PayRequestHelper payHttpInterface;
    private UserBean user;
    @Inject
    private UserInfoManager userUtils;
    @Inject
    private PayPresenter payService;
    @Inject
    private PayTypeManager payTypeManger;
    @Inject
    private SwitchSettings userSwitchManager;
    @Inject
    private ShellPreferences shellRw;
    /**
     * Passed to PayResultHandler with each pay reply. Both of its outcomes start a status query
     * for transactionId.
     */
    private QueryStatusListener statusListener = new QueryStatusListener();
    /**
     * These flags record which preset row holds the check, so each listener knows whether to clear
     * the other row. The ignore flags let one change event pass without effect.
     */
    boolean firstGroupSelected = false;
    boolean secondGroupSelected = false;
    boolean ignoreFirstGroupChange = false;
    boolean ignoreSecondGroupChange = false;
    /**
     * Holds the recharge type of the chosen pay item. It stays empty until loadPayTypes or
     * selectPayType sets it, and it is matched as the pay reply's tag in errorCode_SUCCESS.
     */
    private String payType = "";
    /**
     * Set from the pay reply and cleared after a failed status check. While it is empty,
     * queryPayResult sends nothing. It is saved across recreation.
     */
    private String transactionId = "";
    private LayoutInflater inflater;
    private TextView userProtocolView;
    private TextView tipsView;
    private CheckBox protocolCheckBox;
    private String queryTag = "PayActivityUserCenterQuery";
    private ResultHandler resultHandler = new ResultHandler(this);
    private ProgressDialog progressDialog;
    /**
     * Becomes false once a payment is sent, and errorCode_ERROR sets it back to true. While it is
     * false, pay() returns early and selectPayType ignores picks.
     */
    boolean payReady = true;
    /**
     * Passed as stateTarget to PopupActionListener for the success, failure and countdown popups
     * respectively.
     */
    String rechargeStateTarget = "rechargestate";
    String failTarget = "dial_plate";
    String countdownTarget = "recharge_check_countdown";
    /**
     * Allows one status query per payment. queryPayResult clears it and pay() sets it again, so
     * later resumes or callbacks send no duplicate query.
     */
    boolean queryEnabled = true;
    /**
     * 充值校验
     */
    private boolean checkPending = true;
    /**
     * Set when the real-name screen (request 1001) returns RESULT_OK. After that, pay() skips
     * verifyRealName.
     */
    private boolean realNameChecked = false;
    private PayTypeBean selectedPayType;
    @Inject
    private SimpleQueryService userCenterService;
    @Inject
    private DialogHandler qmcErrorHandler;
    @Inject
    TitledPopupDialog dynamicTitlePopWindow;
    CountdownRunnable countdownTask;
    private String turnType = "";
    /**
     * Maps preset amount text to its radio button id, with one map for each row.
     */
    Map<String, Integer> firstGroupAmounts = new HashMap<String, Integer>() {
        {
            put("38", R.id.firstRadioButton);
            put("68", R.id.secondRadioButton);
            put("88", R.id.thirdRadioButton);

        }
    };
    Map<String, Integer> secondGroupAmounts = new HashMap<String, Integer>() {
        {
            put("188", R.id.fourthRadioButton);
            put("588", R.id.fifthRadioButton);
            put("888", R.id.sixthRadioButton);

        }
    };
    /**
     * Receives the messages CountdownRunnable sends from its worker thread.
     */
    private Handler countdownHandler = new CountdownHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Callbacks are registered before any request is sent. user is loaded before initViews
        // because the balance label reads it. checkLogin runs last because it may start the
        // balance query.
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        turnType = getIntent().getStringExtra("turnType");
        registerCallbacks();
        user = userUtils.getUserInfo();
        initViews();
        checkLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the real-name screen and 1000 the login screen. A successful login
        // reloads the user and runs checkLogin again to fetch the balance. Leaving the login
        // screen without RESULT_OK finishes this activity. A cancelled real-name check changes
        // nothing, so the next pay() asks again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                realNameChecked = true;
            } else if (requestCode == 1000) {
                user = userUtils.getUserInfo();
                checkLogin();
            }
        } else {
            if (requestCode == 1000) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume checks the status of a pending transaction, except when payType is
        // "alipayPlus". Without a transactionId, or with queryEnabled false, queryPayResult sends
        // nothing.
        if (!"alipayPlus".equals(payType)) {
            queryPayResult();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Saves the chosen pay type and the transaction id so that a status check can still
            // run after recreation. restoreState reads the same two keys back.
            outState.putParcelable("payTypeBean", selectedPayType);
            outState.putString("transactionId", transactionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                selectedPayType = (PayTypeBean) savedInstanceState.getParcelable("payTypeBean");
                transactionId = savedInstanceState.getString("transactionId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void queryPayResult() {
        try {
            // queryEnabled is cleared before sending, so only one query goes out.
            // errorCode_SUCCESS treats a reply whose tag equals transactionId as this query's
            // result.
            if (!TextUtils.isEmpty(transactionId) && queryEnabled) {
                queryEnabled = false;
                progressDialog = AppUtils.showLoadingDialog(this, false);
                payService.payByAccount(user.getUserNo(), transactionId, transactionId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.pay_main_layout;
    }

    /**
     * 注册回调
     */
    private void registerCallbacks() {
        // The activity listens to both services for results and errors, and onDestroy removes it
        // again.
        payService.addItem((PayResultListener) this);
        payService.setErrorCallback(this);
        userCenterService.setProfileCallback((ProfileCallback) this);
        userCenterService.setErrorCallback(this);
    }

    private void initViews() {
        try {
            commonBackBtn.setVisibility(View.VISIBLE);
            commonBackBtn.setOnClickListener(this);
            centerTopTitle.setText("充值");
            payButton.setOnClickListener(this);
            initHeaderView();
            initFooterView();
            loadPayTypes();
            currentAmount.setText(user.getUserAccountBean().getBalance() + " 红料");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initHeaderView() {
        try {
            // Header and footer are added to payTypeListView, so the amount pickers, the agreement
            // and the tips scroll with the pay-type rows.
            View headerView = inflater.inflate(R.layout.pay_listview_header_layout, null);
            firstRadioGroup = (RadioGroup) headerView.findViewById(R.id.firstRadioGroup);
            secondRadioGroup = (RadioGroup) headerView.findViewById(R.id.secondRadioGroup);
            amountEdit = (EditText) headerView.findViewById(R.id.payAmount);
            bindRadioListeners();
            bindAmountWatcher();
            //添加header
            payTypeListView.addHeaderView(headerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFooterView() {
        View footerView = inflater.inflate(R.layout.pay_listview_footer_layout, null);
        protocolCheckBox = (CheckBox) footerView.findViewById(R.id.payProtocolCheckBox);
        userProtocolView = (TextView) footerView.findViewById(R.id.payUserProtocol);
        tipsView = (TextView) footerView.findViewById(R.id.payTipsTextView);
        userProtocolView.setOnClickListener(this);
        //添加footer
        payTypeListView.addFooterView(footerView);
        // The tips text comes from a stored switch setting. When the setting is empty, the footer
        // keeps its layout text.
        String tips = userSwitchManager.loadUserSwitch(SwitchSettings.androidChargeTipsKey, "");
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
        }
    }

    /**
     * 绑定isChecked 变化监听器
     */
    private void bindRadioListeners() {
        try {
            firstRadioGroup.setOnCheckedChangeListener(new FirstGroupListener(this));
            secondRadioGroup.setOnCheckedChangeListener(new SecondGroupListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定输入状态监听器
     */
    private void bindAmountWatcher() {
        try {
            amountEdit.addTextChangedListener(new PayTypeTextWatcher(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.commonBackBtn:
                finish();
                break;
            case R.id.payUserProtocol:
                openProtocol();
                break;
            case R.id.payButton:
                pay();
                break;

        }
    }

    /**
     * 打开用户线上充值协议
     */
    private void openProtocol() {
        try {
            Intent intent = new Intent();
            intent.setClassName(this, "com.renlavel.intelligence.activity.information.ActionDetailActivity");
            intent.putExtra("linkUrl", AppConfig.rechargeAgreementUrl);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起支付
     */
    public void pay() {
        try {
            // Checks run in order: a pay type is set, the agreement is ticked, real-name
            // verification passes, then the amount is valid. The first failure stops the attempt.
            // When verifyRealName opens the verification screen, the empty branch ends the
            // attempt, and the user taps pay again after returning.
            if (TextUtils.isEmpty(payType)) {
                Toast.makeText(this, "请选择充值方式", Toast.LENGTH_SHORT).show();
            } else if (!protocolCheckBox.isChecked()) {
                Toast.makeText(this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            } else if (!realNameChecked && verifyRealName()) {
            } else if (validateAmount(amountEdit.getText().toString())) {
                // payReady blocks a second tap while a payment is in flight. checkPending and
                // queryEnabled are reset so the new payment gets a fresh countdown and a fresh
                // status query.
                if (!payReady) {
                    return;
                }
                payReady = false;
                checkPending = true;
                queryEnabled = true;
                progressDialog = AppUtils.showLoadingDialog(this, true);
                payService.pay(buildPayRequest(), payType);
            }
        } catch (Exception e) {
            // An amount that is not a number makes validateAmount throw NumberFormatException. It
            // is caught here, so nothing is sent.
            e.printStackTrace();
        }

    }


    /**
     * 实名认证
     */
    private boolean verifyRealName() {
        // Only the "upmp" pay type can require verification. When the stored user is not verified
        // and the selected type's IsNameCheck is "1", the verification screen opens for request
        // 1001 and true stops pay(). Every other case returns false.
        boolean isRealName = false;
        if ("upmp".equals(payType)) {
            if ((!refreshRealNameStatus())) {
                if ("1".equals(selectedPayType.getIsNameCheck())) {
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.renlavel.intelligence.activity.personal.account.VerifiedRealNameActivity");
                    startActivityForResult(intent, 1001);
                    isRealName = true;
                }
            } else {
                isRealName = false;
            }
        }
        return isRealName;
    }

    private PayRequestInfo buildPayRequest() {
        int presentationAmount = 0;
        try {
            String amountString = amountEdit.getText().toString().trim();
            // The entered value is multiplied by 100 and rounded, so "38" becomes 3800. Text that
            // is not a number leaves the amount at 0.
            presentationAmount = (int) Math.round(Double.valueOf(amountString) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PayRequestInfo payRequestInfo = new PayRequestInfo();
        payRequestInfo.setAmount(presentationAmount);
        payRequestInfo.setPayType(payType);
        payRequestInfo.setUserNo(user.getUserNo());
        // The support field is set only when payTypeMap has a non-empty entry for this pay type.
        String ext = payTypeManger.payTypeMap.get(payType);
        if (!TextUtils.isEmpty(ext)) {
            payRequestInfo.setSupport(ext);
        }
        return payRequestInfo;
    }

    /**
     * 校验 金额
     */
    private boolean validateAmount(String amountStr) {
        // Returns true only for non-empty text whose value is at least 10. For example, "9.5"
        // clears the field and shows the warning, while "10" passes.
        boolean valid = false;
        if (TextUtils.isEmpty(amountStr)) {
            Toast.makeText(this, getResources().getString(R.string.pay_amount_null_warn), Toast.LENGTH_SHORT).show();
        } else {
            double amount = Double.valueOf(amountStr.trim());
            if (amount < 10) {
                amountEdit.setText("");
                Toast.makeText(this, getString(R.string.pay_amount_short_warn), Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 初始化支付平台
     */
    private void loadPayTypes() {
        // The first cached pay type is preselected and marked checked. With a null or empty list,
        // payType stays empty and pay() asks the user to choose.
        List<PayTypeBean> payTypeList = payTypeManger.getCachedPayTypes();
        if (payTypeList != null && payTypeList.size() > 0) {
            selectedPayType = payTypeList.get(0);
            payType = selectedPayType.getRechargeType();
            selectedPayType.setChecked(true);
        }
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(this, payTypeList);
        payTypeListView.setAdapter(payTypeAdapter);
    }

    @Override
    public void onPayResult(PayResultInfo payResultInfo, String pay) {
        resultHandler.sendSingle(payResultInfo, pay, "single");
    }

    /**
     * 校验登录状态
     */
    private void checkLogin() {
        // 跳登录页
        if (!userUtils.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.renlavel.intelligence.activity.login.UserLoginActivity");
            startActivityForResult(intent, 1000);
        } else {
            // When logged in, the balance is queried under queryTag behind a loading dialog that a
            // touch outside can cancel. If user is null, nothing is queried.
            if (user != null) {
                progressDialog = AppUtils.showLoadingDialog(this, true);
                progressDialog.setCanceledOnTouchOutside(true);
                userCenterService.loadSimpleQuery(user.getUserNo(), queryTag);
            }
        }
    }

    @Override
    public void onProfile(ReturnBean returnBean, String queryTag) {
        resultHandler.sendSingle(returnBean, queryTag, "single");
    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
        try {
            // The loading dialog is dismissed for every tag. Tags are tried in order: queryTag for
            // the balance, the current payType for the pay reply, then transactionId for a status
            // query. A tag matching none of these is ignored.
            AppUtils.dismissDialog(progressDialog);
            if (queryTag.equals(tag)) {// 更新账户余额
                updateBalance((ReturnBean) baseBean);
            } else if (payType.equals(tag)) {// 充值支付成功
                PayResultInfo payResultInfo = (PayResultInfo) baseBean;
                // The pay reply supplies the id that later status queries use. Both statusListener
                // callbacks start that query.
                transactionId = payResultInfo.getTransactionId();
                PayResultHandler.dispatchPayResult(this, tag, payResultInfo, statusListener);
                resultHandler.postDelayed(new EnableFlagRunnable(this), 1000);
            } else if (tag.equals(transactionId)) {
                handleQueryResult(baseBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleQueryResult(BaseBean baseBean) {
        try {
            PayResultInfo payResultInfo = (PayResultInfo) baseBean;
            // Status "4" counts as success. It shows a popup with the entered amount, whose target
            // is turnType when the intent carried one and "rechargestate" otherwise. Any other
            // status first shows the countdown popup, starts the countdown and clears
            // checkPending. A second non-success result clears transactionId, which stops further
            // queries, and shows the failure popup.
            if ("4".equals(payResultInfo.getStatus())) {// 充值成功处理
                String amountVal = amountEdit.getText().toString();
                String template = getResources().getString(R.string.pay_success_pop_content);
                String content = String.format(template, "" + amountVal);
                String orderCheckTarget = rechargeStateTarget;
                showPopup("充值成功", content, true, "立即查看", "继续充值",
                        !TextUtils.isEmpty(turnType) ? turnType : orderCheckTarget, true);
            } else {
                if (checkPending) {
                    String countdownTemplate = getResources().getString(R.string.recharge_check_countdown_pop_content);
                    String popupContent = String.format(countdownTemplate, COUNTDOWN_SECONDS);
                    showPopup("", popupContent, false, "关闭", "", countdownTarget, false);
                    startCountdown(COUNTDOWN_SECONDS);
                    checkPending = false;
                } else {
                    transactionId = "";
                    showPopup("充值失败", getResources().getString(R.string.recharge_fail_pop_content), true, "再次尝试", "联系客服", failTarget, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> listT, String tag) {

    }

    @Override
    public void errorCode_ERROR(String errorCode, String errorMsg, String Msg, String TAG) {
        // Any error reply re-enables paying, so the user can try again.
        payReady = true;

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCallBack(String errorCode, String errorMsg, String Msg, String TAG) {
        // The error handler is given the current progress dialog, this activity as listener and
        // the context on each call before sendError.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setListener(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.sendError(errorCode, errorMsg, Msg, TAG);

    }

    /**
     * 更新用户余额
     */
    private void updateBalance(ReturnBean returnBean) {
        // The query result is a JSON string parsed into the account bean. The bean replaces the
        // user's account and is saved through userUtils before the label is refreshed.
        UserAccountBean userAccount = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
        user.setUserAccountBean(userAccount);
        userUtils.saveUserInfo(user);
        currentAmount.setText(user.getUserAccountBean().getBalance() + " 红料");
        AppUtils.dismissDialog(progressDialog);
    }

    public void selectPayType(PayTypeBean payTypeBean) {

        // A pick made while a payment is in flight is ignored. This keeps the type that
        // errorCode_SUCCESS matches fixed for the whole request.
        if (payReady) {
            selectedPayType = payTypeBean;
            payType = selectedPayType.getRechargeType();
        }
    }

    private boolean refreshRealNameStatus() {
        // Reloads user from userUtils as a side effect. Returns true only when the account's
        // IsNameCheck is "1", and false when the user or the account is missing.
        user = userUtils.getUserInfo();
        return (user != null && user.getUserAccountBean() != null && "1"
                .equals(user.getUserAccountBean().getIsNameCheck()));
    }

    /**
     * 检测是否可以支付
     */
    public boolean isPayReady() {
        return payReady;
    }

    /**
     * 显示充值弹出框
     */
    private void showPopup(String popupTitle, String popupContent, boolean isDefaultStyle, String leftText,
                           String rightText, String stateTarget, boolean addButton) {
        // Any popup already showing is dismissed first. With addButton false, a single-button
        // popup uses leftText. Otherwise isDefaultStyle chooses between the full dialog, which
        // takes rightText before leftText, and the titled one. Nothing shows when no popup was
        // injected.
        if (dynamicTitlePopWindow != null) {
            if (dynamicTitlePopWindow.isShowing()) {
                dynamicTitlePopWindow.dismiss();
            }
            PopupActionListener popupActionListener = new PopupActionListener(this, stateTarget);
            if (addButton) {
                if (isDefaultStyle) {
                    dynamicTitlePopWindow.showFullDialog(popupTitle, rightText, leftText, popupContent, payMainLayout,
                            popupActionListener);
                } else {
                    dynamicTitlePopWindow.showWithTitle(popupTitle, leftText, popupContent, payMainLayout, popupActionListener);
                }
            } else {
                dynamicTitlePopWindow.showSingleButton(leftText, popupContent, payMainLayout, popupActionListener);
            }
            dynamicTitlePopWindow.alignContentOnLayout();
        }
    }

    /**
     * 充值状态确认的倒计时处理
     */
    private void startCountdown(int startTime) {
        try {
            // Each call creates a new runnable on a new thread. countdownTask keeps the latest one
            // so the back key can stop it.
            countdownTask = new CountdownRunnable();
            countdownTask.setRemainingSeconds(startTime);
            new Thread(countdownTask).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    // Back first closes an open popup and stops the countdown instead of leaving.
                    // With no popup open, it finishes the activity. False is returned in every
                    // case, and other keys are not passed on.
                    if (dynamicTitlePopWindow != null && dynamicTitlePopWindow.isShowing()) {
                        dynamicTitlePopWindow.dismiss();
                        if (countdownTask != null) {
                            countdownTask.setRunning(false);
                        }
                        return false;
                    } else {
                        finish();
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * 倒计时任务
     */
    class CountdownRunnable implements Runnable {
        private int remainingSeconds = 0;

        private boolean running = true;

        private CountdownRunnable() {
        }

        /**
         * @param running the running to set
         */
        public void setRunning(boolean running) {
            this.running = running;
        }

        /**
         * @param remainingSeconds the remainingSeconds to set
         */
        public void setRemainingSeconds(int remainingSeconds) {
            this.remainingSeconds = remainingSeconds;
        }

        @Override
        public void run() {
            try {
                // Each pass decrements, waits one second, then sends message 3 with the remaining
                // count, so a start of 3 sends 2, 1 and 0. Clearing running stops the loop before
                // the next pass. A message whose wait has already begun is still sent.
                while (remainingSeconds > 0 && running) {
                    remainingSeconds--;
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Message msg = countdownHandler.obtainMessage();
                    msg.arg1 = remainingSeconds;
                    msg.what = 3;
                    countdownHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 支付状态回调接口实现类
     */
    private class QueryStatusListener implements PayStatusListener {

        @Override
        public void onSuccess(PayStatusInfo payResultInfo) {
            // Both outcomes lead to the same status query, and handleQueryResult judges success or
            // failure from its reply.
            queryPayResult();
        }

        @Override
        public void onFailure(PayStatusInfo payResultInfo) {
            queryPayResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both services are released and this activity is unregistered, undoing registerCallbacks.
        payService.unregister(this);
        payService.release();
        userCenterService.release();
        userCenterService.unregister(this);
    }
}
