/*
 * Shows one match's AI recommendation: it decides which of the content area, the not-paid layout,
 * the login button and a pay bar owned by the host are shown, then fills the odds and result
 * cells. The host hands over the pay bar, dialog, anchor view and user info through setters, and
 * setRecommendData dereferences the pay bar, so setPayLayout has to be called before it.
 * setRecommendData stores the bean, and the click handlers, toPay and the fill methods all read
 * that shared field. A tap on the pay bar goes through isNotStart and then toPay, which either
 * opens the recharge screen or the shared confirm dialog. Match state is a string compared against
 * ModuleCodes constants.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.activity.tuijian.AIMatchRecommend;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.ActivityNames;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.contansts.ModuleCodes;
import com.renlavel.intelligence.controller.service.BuyStateService;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.analysis.AnalysisRecommendBean;
import com.renlavel.intelligence.model.analysis.MatchRecommend;
import com.renlavel.intelligence.model.analysis.MatchRecommendSpf;

import app.storage.ShellPreferences;
import app.util.DialogUtils;
import app.util.EventTracker;
import app.util.TextUtil;

/**
 * Inflates its own content, but uses several views it does not own: the bottom pay bar, the dialog
 * and the dialog's anchor view all come from the host through setters.
 */
public class AIMatchRecommendLayout extends FrameLayout implements View.OnClickListener {
    private TextView recommendChangeBtn, recommendPoint;

    private LinearLayout recommendContentView, bottomLayout;
    private Context context;
    private ShellPreferences sharedPreferences;
    private RelativeLayout relateiveTips;
    private SimpleConfirmDialog commonPopWindow;
    private View parentLayout;
    private ImageView recommendHelp;
    private TextView winOdds, levelOdds, lossOdds, letNum, rqWinOdds, rqLevelOdds, rqLossOdds, dxqResult, ypResult;
    private ShapeTextView jcShotBtn, dxqShotBtn, ypShotBtn, loginView;
    private TextView recommendLabel, prizeTv, oldPrizeTv, payTv, noRqDataTips,noDaTaView;
    private RelativeLayout notPayLayout, rightBottomLayout;
    private int mesY = 0;
    AnalysisRecommendBean recommendBean;
    UserInfoManager userUtils;


    private LinearLayout rqSpfLayout;
    String event;
    /**
     * Only "1" changes behaviour: toPay then shows a paused-recharge toast instead of opening the
     * recharge screen.
     */
    private String limitFreeSwitch = "0";

    BuyStateService toBuyService;

    public AIMatchRecommendLayout(Context context) {
        this(context, null);
    }

    public AIMatchRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The children are inflated right away, so the content views exist after construction, while
     * the pay-bar fields stay null until setPayLayout runs.
     */
    public AIMatchRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children directly under this
        // FrameLayout.
        inflater.inflate(R.layout.ai_recommend_match_layout, this);
        this.recommendContentView = (LinearLayout) findViewById(R.id.recommendContentView);
        loginView = (ShapeTextView) findViewById(R.id.loginView);
        relateiveTips = (RelativeLayout) findViewById(R.id.relateiveTips);
        recommendHelp = (ImageView) findViewById(R.id.recommendHelp);
        recommendPoint = (TextView) findViewById(R.id.recommendPoint);
        recommendChangeBtn = (TextView) findViewById(R.id.recommendChangeBtn);
        jcShotBtn = (ShapeTextView) findViewById(R.id.jcShotBtn);
        letNum = (TextView) findViewById(R.id.letBall);
        winOdds = (TextView) findViewById(R.id.winOdds);
        levelOdds = (TextView) findViewById(R.id.levelOdds);
        lossOdds = (TextView) findViewById(R.id.lossOdds);

        rqWinOdds = (TextView) findViewById(R.id.rqWinOdds);
        rqLevelOdds = (TextView) findViewById(R.id.rqLevelOdds);
        rqLossOdds = (TextView) findViewById(R.id.rqLossOdds);
        rqSpfLayout = (LinearLayout) findViewById(R.id.rqSpfLayout);
        noRqDataTips = (TextView) findViewById(R.id.noRqDataTips);

        dxqShotBtn = (ShapeTextView) findViewById(R.id.dxqShotBtn);
        dxqResult = (TextView) findViewById(R.id.dxqResult);
        ypShotBtn = (ShapeTextView) findViewById(R.id.ypShotBtn);
        ypResult = (TextView) findViewById(R.id.ypResult);
        noDaTaView = (TextView) findViewById(R.id.noDaTaView);

        notPayLayout = (RelativeLayout) findViewById(R.id.not_pay_layout);

        // Only the help icon and the tips row get click listeners here; the login button gets its
        // listener in CheckLoginView, and the pay area gets it in setBottomLayout.
        addListener();
    }

    /**
     * The pay bar sits outside this view, so its children are looked up by id inside the container
     * that is passed in. setBottomLayout and the other fill methods dereference these fields
     * without null checks.
     */
    public void setPayLayout(LinearLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
        prizeTv = (TextView) this.bottomLayout.findViewById(R.id.prize_tv);
        recommendLabel = (TextView) this.bottomLayout.findViewById(R.id.recommend_label);
        payTv = (TextView) this.bottomLayout.findViewById(R.id.pay_tv);
        oldPrizeTv = (TextView) this.bottomLayout.findViewById(R.id.old_prize_tv);
        rightBottomLayout = (RelativeLayout) this.bottomLayout.findViewById(R.id.right_bottom_layout);
    }

    private void addListener() {
        recommendHelp.setOnClickListener(this);
        relateiveTips.setOnClickListener(this);
    }

    /**
     * Request code for startActivityForResult; the AIMatchRecommend activity gets it back in
     * onActivityResult after login.
     */
    public static int LOGIN_INTENT_CODE = 10001;

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; ids whose listener was never set to this never
        // reach it.
        switch (v.getId()) {
            case R.id.recommendHelp:
                createTipPopWindow("推荐指数说明", getResources().getString(R.string.recommend_index_explain), "我知道了", false, false, true);
                break;
            case R.id.recommendChangeBtn:
                if (recommendBean != null) {
                    createTipPopWindow("推荐变化说明", recommendBean.getChangeExplain(), "我知道了", false, false, false);
                }
                break;
            case R.id.loginView:
                Intent intent = new Intent(context, UserLoginActivity.class);
                ((AIMatchRecommend) context).startActivityForResult(intent, LOGIN_INTENT_CODE);
                break;

            case R.id.relateiveTips:
                turnProfitableStrategy();
                break;

            case R.id.right_bottom_layout: /*立即支付*/
            {
                EventTracker.onEvent(context, "sjjdxq_pay");
                // setBottomLayout attaches this listener only when the bean was unpaid and its
                // state passed isNotStart, so this check repeats that test against the current
                // bean.
                if (isNotStart(recommendBean.getState())) {
                    toPay();
                    return;
                }
                else {
                    // tabType4 and tabType10 count as finished; every other state that is not "not
                    // started" is reported as in progress.
                    if (ModuleCodes.tabType4.equals(recommendBean.getState()) || ModuleCodes.tabType10.equals(recommendBean.getState())) {
                        ToastUtil.showToast(context, "比赛已结束，无需购买");
                    }
                    else {
                        ToastUtil.showToast(context,"比赛进行中，无法购买");
                    }
                }
                return;

            }
            default:
                break;
        }

    }

    private void turnProfitableStrategy() {
        Intent intent = new Intent(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", AppConfig.PROFITABLE_STRATEGY_URL);
        context.startActivity(intent);
    }

    private void toPay() {
        // Payment is a string of whole hundredths and the integer division drops any remainder.
        // For example "1500" shows 15 and "1550" also shows 15. A non-numeric payment throws
        // NumberFormatException. Too low a balance opens the recharge screen (unless recharge is
        // paused) instead of the confirmation.
        long payment = Long.parseLong(recommendBean.getPayment()) / 100;
        // The balance is also a string. If it is not numeric, the comparison is skipped and the
        // confirmation dialog opens anyway.
        String balance = userUtils.getUserInfo().getUserAccountBean().getBalance();
        // Float against the truncated long, e.g. balance "14.5" with payment 15 takes the recharge
        // branch, while "15" passes.
        if (TextUtil.isNumeric(balance) && Float.parseFloat(balance) < payment) {
            if ("1".equals(limitFreeSwitch)) {
                ToastUtil.showCustomToast(context, "暂停充值");
            } else {
                Intent intent = new Intent();
                intent.setClassName(context, ActivityNames.PayActivityName.payActivityClass);
                context.startActivity(intent);
            }
            return;
        }
        // isPay=true gives the dialog two buttons, and isDismiss=true is passed to the
        // PopConfirmListener that handles the confirm.
        createTipPopWindow("付款确认", "您将支付" + payment + "红料购买本场比赛推荐", "付款", true, true, false);
    }

    public void setUserInfo(UserInfoManager userUtils) {
        this.userUtils = userUtils;
    }

    /**
     * The dialog is shared by every tip and pay prompt from this view and is always shown anchored
     * to this parent view.
     */
    public void setParentLayout(View view, SimpleConfirmDialog popWindow) {
        this.parentLayout = view;
        commonPopWindow = popWindow;
    }

    /**
     * Flow: update the pay bar, then either show the no-data state or pick between the full
     * recommendation and the unpaid teaser from state and pay status.
     */
    public void setRecommendData(AnalysisRecommendBean bean) {
        this.recommendBean = bean;
        // Any exception, such as a null pay bar when setPayLayout was skipped, is printed and
        // swallowed, so views can be left half updated.
        try {
            if (bean != null) {
                setBottomLayout();
            }

            // Only recommendFlag "1" counts as having a recommendation. Otherwise the pay bar that
            // setBottomLayout just made visible is hidden again together with everything else.
            if (bean == null || !"1".equals(bean.getRecommendFlag())) {
                recommendContentView.setVisibility(GONE);

                notPayLayout.setVisibility(GONE);
                loginView.setVisibility(GONE);
                bottomLayout.setVisibility(GONE);
                noDaTaView.setVisibility(VISIBLE);
                return;
            }

            // A match that has not started shows its full data only when payState is "1"; a
            // started or finished match shows full data whatever its pay state.
            if (isNotStart(bean.getState())) {
                if ("1".equals(bean.getPayState())) {
                    notPayLayout.setVisibility(GONE);
                    initData();
                }
                else {
                    initNotPayData();
                }
            }
            else {
                notPayLayout.setVisibility(GONE);
                initData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only for an unpaid match that has not started. It shows the recommendation index
     * when present and lets setMiddleLayout decide between full content and the teaser.
     */
    private void initNotPayData() {
        if (TextUtils.isEmpty(recommendBean.getPredictpoint())) {
            recommendPoint.setVisibility(GONE);
        }
        else {
            recommendPoint.setVisibility(VISIBLE);
            recommendPoint.setText("推荐指数: " + recommendBean.getPredictpoint());
        }
        setMiddleLayout();
    }

    private void setMiddleLayout() {
        // Payment "0" means the match is free, so the full content is shown even though the user
        // has not paid.
        if ("0".equals(recommendBean.getPayment())) {
            notPayLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            initData();
        }
        else {
            if ("1".equals(recommendBean.getPayState())) {
                noDaTaView.setVisibility(GONE);
                notPayLayout.setVisibility(GONE);
                bottomLayout.setVisibility(VISIBLE);
                initData();
            }
            else {
                // Unpaid and priced: the content stays hidden and the not-paid layout is shown as
                // a teaser above the visible pay bar.
                recommendContentView.setVisibility(GONE);
                notPayLayout.setVisibility(VISIBLE);
                noDaTaView.setVisibility(GONE);
                bottomLayout.setVisibility(VISIBLE);
            }

        }


    }


    /**
     * Fills the pay bar: current price, a struck-through original amount when it differs from the
     * payment, and a pay button whose colour and clickability depend on price, pay state and match
     * state.
     */
    private void setBottomLayout() {
        bottomLayout.setVisibility(VISIBLE);
        if ("0".equals(recommendBean.getPayment())) {  // 免费
            // In the free branch getAmount is dereferenced without an empty check, unlike the
            // priced branch below.
            if (recommendBean.getAmount().equals(recommendBean.getPayment())) {
                oldPrizeTv.setVisibility(GONE);
            }
            else {
                oldPrizeTv.setVisibility(VISIBLE);
                String oldFeeText = DialogUtils.formatAmount(recommendBean.getAmount());
                oldPrizeTv.setText(oldFeeText+"红料");
                // setFlags makes strike-through the paint's only flag rather than adding it to the
                // existing flags.
                oldPrizeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
            }

            String feeText = DialogUtils.formatAmount(recommendBean.getPayment());
            prizeTv.setText("" + feeText);
            recommendLabel.setVisibility(GONE);
            rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
            payTv.setText("本场免费");
            payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
            // Removing the listener makes a tap on a free match's bar do nothing.
            rightBottomLayout.setOnClickListener(null);
        }
        else {  // 非免费


            if (TextUtils.isEmpty(recommendBean.getAmount())) {
                oldPrizeTv.setVisibility(GONE);
            }
            else {
                if (recommendBean.getAmount().equals(recommendBean.getPayment())) {
                    oldPrizeTv.setVisibility(GONE);
                }
                else {
                    oldPrizeTv.setVisibility(VISIBLE);
                    String oldFeeText = DialogUtils.formatAmount(recommendBean.getAmount());
                    oldPrizeTv.setText(oldFeeText+"红料");
                    oldPrizeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
                }
            }

            // isReturn "1" shows the extra recommendation label next to the price.
            if ("1".equals(recommendBean.getIsReturn())) {
                recommendLabel.setVisibility(VISIBLE);
            }
            else {
                recommendLabel.setVisibility(GONE);
            }

            String feeText = DialogUtils.formatAmount(recommendBean.getPayment());
            prizeTv.setText("" + feeText);
            // Already paid: the bar turns grey, shows the paid text and is not clickable.
            if ("1".equals(recommendBean.getPayState())) {
                rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
                payTv.setText("已付款");
                payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
                rightBottomLayout.setOnClickListener(null);
            }
            else {
                // Unpaid but the match has started or ended: the button is grey and has no
                // listener, so there is no tap to reach onClick.
                if (!isNotStart(recommendBean.getState())) {
                    rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
                    payTv.setText("立即付款");
                    payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
                    rightBottomLayout.setOnClickListener(null);
                }
                else if (isNotStart(recommendBean.getState())) {
                    rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.app_common_red));
                    payTv.setText("立即付款");
                    payTv.setTextColor(getResources().getColor(R.color.white));
                    rightBottomLayout.setOnClickListener(this);
                }
                else {
                    rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
                    payTv.setText("立即付款");
                    payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
                    rightBottomLayout.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Fills the three recommendation groups: the match result odds through changeJcRecommendState,
     * plus the over/under and handicap rows. A null group leaves its views as they were.
     */
    private void initData() {
        recommendContentView.setVisibility(VISIBLE);


        MatchRecommendSpf jc = recommendBean.getJcRecommend();
        MatchRecommend yp = recommendBean.getYpRecommend();
        MatchRecommend dxq = recommendBean.getDxqRecommend();
        if (isNotStart(recommendBean.getState())) {
            relateiveTips.setVisibility(VISIBLE);
        }
        else {
            relateiveTips.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(recommendBean.getPredictpoint())) {
            recommendPoint.setVisibility(GONE);
        }
        else {
            recommendPoint.setVisibility(VISIBLE);
            recommendPoint.setText("推荐指数: " + recommendBean.getPredictpoint());
        }
        if (jc != null) {
            if ("1".equals(jc.getIsShot())) {
                jcShotBtn.setVisibility(VISIBLE);
            }
            else {
                jcShotBtn.setVisibility(GONE);
            }
            changeJcRecommendState(jc);
        }
        if (dxq != null) {
            // A non-empty result first gets the neutral background. Only isShot values "1" and "0"
            // replace it with the shot or unshot background, and any other value keeps the neutral
            // one.
            if (!TextUtils.isEmpty(dxq.getRecommendResult())) {
                dxqResult.setText(dxq.getRecommendResult());
                dxqResult.setBackgroundResource(R.drawable.analysis_recommend_bg);
                if ("1".equals(dxq.getIsShotDxq())) {
                    dxqShotBtn.setVisibility(VISIBLE);
                    dxqResult.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
                }
                else if ("0".equals(dxq.getIsShotDxq())) {
                    dxqShotBtn.setVisibility(GONE);
                    dxqResult.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
                }
            }
            else {
                // Background 0 clears the resource, so the "no recommendation" text shows plain.
                dxqResult.setBackgroundResource(0);
                dxqResult.setText("暂无推荐");
            }
        }

        if (yp != null) {
            if (!TextUtils.isEmpty(yp.getRecommendResult())) {
                ypResult.setText(yp.getRecommendResult());
                ypResult.setBackgroundResource(R.drawable.analysis_recommend_bg);
                if ("1".equals(yp.getIsShotYp())) {
                    ypShotBtn.setVisibility(VISIBLE);
                    ypResult.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
                }
                else if ("0".equals(yp.getIsShotYp())) {
                    ypShotBtn.setVisibility(GONE);
                    ypResult.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
                }
            }
            else {
                ypResult.setBackgroundResource(0);
                ypResult.setText("暂无推荐");
            }
        }
    }

    /**
     * The three result cells are always filled. The handicap row appears only when letNum is
     * non-empty; otherwise the no-data tip replaces it.
     */
    private void changeJcRecommendState(MatchRecommendSpf jc) {
        changeViewState(winOdds, jc.getWin(), "胜");
        changeViewState(levelOdds, jc.getEqual(), "平");
        changeViewState(lossOdds, jc.getLose(), "负");
        if (!TextUtils.isEmpty(jc.getLetNum())) {
            rqSpfLayout.setVisibility(VISIBLE);
            noRqDataTips.setVisibility(GONE);

            letNum.setText(jc.getLetNum());
            // Any letNum containing "-", such as "-1", gets one colour; values without it, such as
            // "1" or "+1", get the other.
            if (jc.getLetNum().contains("-")) {
                letNum.setBackgroundResource(R.color.analysis_recommend_rqspf_bg);
            }
            else {
                letNum.setBackgroundResource(R.color.analysis_recommend_rqspf_add_bg);
            }

            changeViewState(rqWinOdds, jc.getRqwin(), "让胜");
            changeViewState(rqLevelOdds, jc.getRqequal(), "让平");
            changeViewState(rqLossOdds, jc.getRqlose(), "让负");
        }
        else {
            rqSpfLayout.setVisibility(GONE);
            noRqDataTips.setVisibility(VISIBLE);
        }

    }

    /**
     * Sets text such as "胜(2.10)". Predict "1" marks a recommended outcome: result "1" gives the
     * shot style in red, "0" the unshot style, and any other value a pending neutral style.
     * Without a prediction, only result "1" is highlighted. A null matchRecommend throws here.
     */
    private void changeViewState(TextView view, MatchRecommend matchRecommend, String str) {
        view.setText(str + "(" + matchRecommend.getOdds() + ")");
        if ("1".equals(matchRecommend.getPredict())) {
            if ("1".equals(matchRecommend.getResult())) {
                view.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
                view.setTextColor(context.getResources().getColor(R.color.app_common_red));
            }
            else if ("0".equals(matchRecommend.getResult())) {
                view.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
                view.setTextColor(context.getResources().getColor(R.color.app_common_little_black_text));
            }
            else {
                view.setBackgroundResource(R.drawable.analysis_recommend_bg);
                view.setTextColor(context.getResources().getColor(R.color.app_common_little_black_text));
            }
        }
        else {
            if ("1".equals(matchRecommend.getResult())) {
                view.setBackgroundResource(R.drawable.analysis_recommend_result_bg);
                view.setTextColor(context.getResources().getColor(R.color.app_common_red));
            }
            else {
                view.setBackgroundResource(0);
                view.setTextColor(context.getResources().getColor(R.color.app_common_little_black_text));
            }

        }
    }

    /**
     * isPay sets the button count first, and isDismissBefore then forces a single button. The help
     * tip, for example, passes isPay=false and isDismissBefore=true and gets one button. The
     * listener and OK text are set after show.
     */
    private void createTipPopWindow(String title, String msg, String confirmBtnText, boolean isPay, boolean isDismiss, boolean isDismissBefore) {
        commonPopWindow.setTwoButtons(isPay);
        commonPopWindow.setTitleAndContent(title, msg);
        commonPopWindow.setOutsideTouchable(true);
        if (isDismissBefore) {
            commonPopWindow.setTwoButtons(false);
        }
        commonPopWindow.show(parentLayout);
        commonPopWindow.setListener(new PopConfirmListener(this, isDismiss));
        commonPopWindow.setOkText(confirmBtnText);
    }

    /**
     * true hides the content and the pay bar and shows the login button wired to onClick. false
     * hides the login button and the content but leaves the not-paid layout and the pay bar as
     * they were.
     */
    public void CheckLoginView(boolean isLogin) {
        if (isLogin) {
            recommendContentView.setVisibility(GONE);
            notPayLayout.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
            loginView.setVisibility(VISIBLE);
            this.loginView.setOnClickListener(this);
        }
        else {
            loginView.setVisibility(GONE);
            recommendContentView.setVisibility(GONE);
        }
    }

    public void setToBuyService(BuyStateService toBuyService) {
        this.toBuyService = toBuyService;
    }

    public void setEventValue(String event) {
        this.event = event;
    }

    public void setLimitFreeSwitch(String limiteFreeSwitch) {
        this.limitFreeSwitch = limiteFreeSwitch;
    }

    /**
     * Only tabType0, tabType13 and tabType17 count as not started; null, empty and every other
     * state return false.
     */
    private boolean isNotStart(String recommendState) {
        if (!TextUtils.isEmpty(recommendState) && (ModuleCodes.tabType0.equals(recommendState) || ModuleCodes.tabType13.equals(recommendState) || ModuleCodes.tabType17.equals(recommendState))) {
            return true;
        }
        else {
            return false;
        }
    }
}
