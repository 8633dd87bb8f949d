/*
 * Renders a match's betting recommendation card and the purchase bar beneath it, choosing between
 * the full recommendation, a purchase prompt, a login prompt and an empty state. The host hands in
 * its collaborators through setUserInfo, setParentLayout (the shared confirm dialog and the view
 * it anchors to) and setLimitFreeSwitch, then calls setRecommendData. setRecommendData styles the
 * bottom bar from the payment and purchase state, then decides what the middle section shows from
 * the recommend flag, the match state and whether the user has paid. Clicks from every clickable
 * child go through one onClick, which opens the shared dialog, starts the login activity or runs
 * the payment path in toPay. Prices arrive as integer strings and are divided by 100 before
 * display.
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

import com.renlavel.intelligence.activity.analysis.ZqAnalysisBaseActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.ToastUtil;
import com.renlavel.intelligence.contansts.ActivityNames;
import com.renlavel.intelligence.contansts.ModuleCodes;
import com.renlavel.intelligence.controller.service.BuyStateService;
import com.renlavel.intelligence.model.UserInfoManager;
import com.renlavel.intelligence.model.analysis.AnalysisRecommendBean;
import com.renlavel.intelligence.model.analysis.MatchRecommend;
import com.renlavel.intelligence.model.analysis.MatchRecommendSpf;
import com.renlavel.intelligencea.R;

import app.util.TextUtil;
import app.storage.ShellPreferences;

/**
 * Acts as the click listener for all its own children, so onClick tells them apart by view id;
 * only views whose listener was set to this layout ever reach it.
 */
public class AnalysisRecommendLayout extends FrameLayout implements View.OnClickListener {

    private TextView recommendPoint, recommendChangeBtn, recommendLabel;
    private ShapeTextView loginView, jcShotBtn, dxqShotBtn, ypShotBtn;
    private TextView letNum, winOdds, levelOdds, lossOdds, rqWinOdds, rqLevelOdds, rqLossOdds,
            dxqResult, ypResult;
    private LinearLayout recommendContentView, bottomLayout, rqSpfLayout;
    private RelativeLayout notPayLayout,rightBottomLayout;
    private TextView noDaTaView, noRqDataTips;
    private TextView prizeTv, payTv, oldPrizeTv;
    BuyStateService toBuyService;
    /**
     * Set by setRecommendData and read by every display method and by the pay branch of onClick;
     * the pay button only gets this layout as its listener after a non-null bean has been styled
     * in setBottomLayout.
     */
    AnalysisRecommendBean recommendBean;
    UserInfoManager userUtils;
    /**
     * Shared dialog supplied by setParentLayout; createTipPopWindow reconfigures it on each use,
     * so setParentLayout must run before any help, change or purchase dialog can open.
     */
    private SimpleConfirmDialog commonPopWindow;
    private View parentLayout;
    private ImageView recommendHelp;
    /**
     * Baseline Y of bottomLayout used by changeBottomLocation; 0 means no baseline has been
     * recorded yet.
     */
    private int mesY = 0;//记录Y坐标值
    /**
     * Request code passed with the login activity, so the host activity can recognise the login
     * result in onActivityResult.
     */
    public static int LOGIN_INTENT_CODE = 10001;
    private Context context;
    private ShellPreferences sharedPreferences;
    String event;

    /**
     * 限制免费开关
     **/
    private String limitFreeSwitch = "0";

    public AnalysisRecommendLayout(Context context) {
        this(context, null);
    }

    public AnalysisRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one; the context is kept because inflating,
     * reading resources, showing toasts and starting activities all go through it.
     */
    public AnalysisRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout with this FrameLayout as parent, so the ids looked up below are found
     * among its children. Only the help icon gets a listener here; the login, change-explanation
     * and pay views get theirs later, when the data shows them.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.analysis_recommend_match_layout, this);
        recommendContentView = (LinearLayout) findViewById(R.id.recommendContentView);
        loginView = (ShapeTextView) findViewById(R.id.loginView);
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
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        noDaTaView = (TextView) findViewById(R.id.noDaTaView);
        prizeTv = (TextView) findViewById(R.id.prize_tv);
        recommendLabel = (TextView) findViewById(R.id.recommend_label);
        payTv = (TextView) findViewById(R.id.pay_tv);
        oldPrizeTv = (TextView) findViewById(R.id.old_prize_tv);
        rightBottomLayout = (RelativeLayout) findViewById(R.id.right_bottom_layout);
        notPayLayout = (RelativeLayout) findViewById(R.id.not_pay_layout);
        addListener();
    }

    private void addListener() {
        recommendHelp.setOnClickListener(this);
    }

    /***
     * 调整购买大布局的位置
     *
     * @param offSetY
     */

    public void changeBottomLocation(int offSetY) {
        // Each offset is measured from the saved baseline, not the current position. With a
        // baseline of 800, an offset of 120 puts the layout at 680, and a later offset of 200 puts
        // it at 600, not 480. Nothing moves while getY() is 0 or less, as it is before layout,
        // until a baseline has been recorded.
        try {
            if (!(mesY == 0 && bottomLayout.getY() <= 0.0f)) {
                if (mesY == 0) {
                    mesY = (int) bottomLayout.getY();
                }
                bottomLayout.setY(mesY - offSetY);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Four cases: the help icon and change button open information dialogs, the login view
        // starts the login screen, and the pay area runs the purchase checks.
        switch (v.getId()) {
            case R.id.recommendHelp:
                createTipPopWindow("推荐指数说明",
                        getResources().getString(R.string.recommend_index_explain), "知道了", false,
                        false, true);
                break;
            case R.id.loginView:
                // Started for a result so the host activity learns when login finishes; this
                // relies on the context being a ZqAnalysisBaseActivity.
                Intent intent = new Intent(context, UserLoginActivity.class);
                ((ZqAnalysisBaseActivity) context).startActivityForResult(intent, LOGIN_INTENT_CODE);
                break;
            case R.id.recommendChangeBtn:
                if (recommendBean != null) {
                    createTipPopWindow("推荐变化说明", recommendBean.getChangeExplain(),
                            "知道了", false, false, false);
                }
                break;
            case R.id.right_bottom_layout://购买按钮

                // Payment is attempted only for a match that has not started; any other state just
                // explains why buying is refused.
                if (isNotStart(recommendBean.getState())) {//未开始
                    toPay();
                } else {
                    // tabType4 and tabType10 are treated as finished or cancelled; every other
                    // started state, including an empty or unknown one that isNotStart rejects,
                    // falls to the "in progress" toast.
                    if (ModuleCodes.tabType4.equals(recommendBean.getState()) || ModuleCodes.tabType10.equals(recommendBean.getState())) {//已结束，已取消
                        ToastUtil.showToast(context,"比赛已结束，无需购买");
                    } else {//进行中
                        ToastUtil.showToast(context,"比赛进行中，无法购买");
                    }
                }
                break;
        }
    }

    private void toPay() {
        // Compares the user's balance with the price and either asks to confirm, opens the
        // recharge page, or, when the recharge switch is "1", shows a toast. If either string
        // fails TextUtil.isNumeric, nothing happens at all.
        String balanceStr = userUtils.getUserInfo().getUserAccountBean().getBalance();
        String paymentStr = recommendBean.getPayment();
        if (TextUtil.isNumeric(balanceStr) && TextUtil.isNumeric(paymentStr)) {
            // The price is stored in hundredths and divided with integer division: payment "1250"
            // becomes 12, so a balance of 12.0 is enough and 11.5 is not.
            Long paymentLong = Long.parseLong(paymentStr) / 100;
            float balance = Float.parseFloat(balanceStr);
            if (balance >= paymentLong) {
                // The two-button dialog is opened with isBuy true, which is the only path that
                // marks the confirm listener as a purchase.
                createTipPopWindow("付款确认", "您将支付" + paymentLong + "红料购买本场比赛推荐",
                        "确定", true, true, false);

            } else {

                //判断是否暂停充值
                if ("1".equals(limitFreeSwitch)) {
                    //暂停充值
                    ToastUtil.showCustomToast(context, "暂停充值");
                } else {
                    //跳转到充值页面
                    Intent intent = new Intent();
                    // The recharge screen is started by class-name string from ActivityNames
                    // instead of a class reference.
                    intent.setClassName(context, ActivityNames.PayActivityName.payActivityClass);
                    context.startActivity(intent);
                }
            }
        }

    }


    /**
     * Must be set before the pay button is tapped, because toPay reads the balance through it.
     */
    public void setUserInfo(UserInfoManager userUtils) {
        this.userUtils = userUtils;
    }

    /**
     * The anchor view is where the shared dialog is shown; both are used by createTipPopWindow.
     */
    public void setParentLayout(View parentLayout, SimpleConfirmDialog commonPopWindow) {
        this.parentLayout = parentLayout;
        this.commonPopWindow = commonPopWindow;
    }

    /**
     * Entry point for new data. The bottom bar is styled first; then the middle section is chosen.
     * A recommend flag of "1" means a recommendation exists, and anything else, or a null bean,
     * shows the empty state.
     */
    public void setRecommendData(AnalysisRecommendBean recommendBean) {
        this.recommendBean = recommendBean;
        try {
            if (recommendBean != null) {
                // Runs before the content choice so the price, the old price and the pay button
                // state are in place whatever the middle section ends up showing.
                setBottomLayout();
            }
            if (recommendBean != null && "1".equals(recommendBean.getRecommendFlag())) {
                // Before kick-off the content is shown only to buyers; everyone else goes through
                // initNotPayData, which may still show it when the recommendation is free.
                if (isNotStart(recommendBean.getState())) {//未开始
                    if ("1".equals(recommendBean.getPayState())) {//1=已购买，显示
                        notPayLayout.setVisibility(View.GONE);
                        initData();
                    } else {//0=未购买，不显示
                        initNotPayData();
                    }
                } else {//已开始或已结束
                    // Once the match has started or ended, the full recommendation is shown
                    // whether or not it was bought.
                    notPayLayout.setVisibility(View.GONE);
                    initData();
                }

            } else {
                // Empty state: every section is hidden, including the bottom bar that
                // setBottomLayout may just have made visible, and only the no-data text remains.
                recommendContentView.setVisibility(View.GONE);
                notPayLayout.setVisibility(View.GONE);
                loginView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                noDaTaView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception, such as a non-integer amount or payment reaching parseInt, is only
            // printed; views updated before the failure keep their new state and the rest are left
            // as they were.
            e.printStackTrace();
        }
    }

    /**
     * Shows the recommend index even to non-buyers, then lets setMiddleLayout decide between the
     * content and the purchase prompt.
     */
    private void initNotPayData() {
        if (TextUtils.isEmpty(recommendBean.getPredictpoint())) {
            recommendPoint.setVisibility(View.GONE);
        } else {
            recommendPoint.setVisibility(View.VISIBLE);
            recommendPoint.setText("推荐指数: " + recommendBean.getPredictpoint());
        }

        setMiddleLayout();
    }

    private void setMiddleLayout() {
        // A payment of exactly "0" counts as free, and the content is shown without a purchase.
        if ("0".equals(recommendBean.getPayment())) {//免费
            notPayLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            initData();
        } else {//非免费
            if ("1".equals(recommendBean.getPayState())) {//已购买
                noDaTaView.setVisibility(View.GONE);
                notPayLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                initData();
            } else {//未购买
                // Not bought: the content is hidden and the purchase prompt layout takes its
                // place, with the pay bar below it.
                recommendContentView.setVisibility(View.GONE);
                notPayLayout.setVisibility(View.VISIBLE);
                noDaTaView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows amount, in 红料, as the struck-through old price.
     */
    private void showOldPrize() {
        oldPrizeTv.setVisibility(View.VISIBLE);
        // Integer division of the hundredths value: amount "2000" shows as "20红料" and "2050" also
        // shows as "20红料".
        Integer oldPrize = Integer.parseInt(recommendBean.getAmount()) / 100;
        oldPrizeTv.setText(oldPrize + "红料");
        oldPrizeTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
        // Free: the usual price from amount is shown struck through, and the button is disabled.
        // Amount must be empty or an integer string here, or parseInt throws. An empty amount
        // hides the old price.
        if ("0".equals(recommendBean.getPayment())) {//免费 amount
            if (TextUtils.isEmpty(recommendBean.getAmount())) {
                oldPrizeTv.setVisibility(GONE);
            } else {
                showOldPrize();
            }
            Integer prize = Integer.parseInt(recommendBean.getPayment()) / 100;
            prizeTv.setText("" + prize);
            recommendLabel.setVisibility(GONE);
            rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
            payTv.setText("本场免费");
            payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
            rightBottomLayout.setOnClickListener(null);
        } else {//非免费 amount
            // Paid recommendation: the old price is shown only when amount is non-empty and
            // differs from payment as a string, so an equal amount means no discount to show.
            if (TextUtils.isEmpty(recommendBean.getAmount())) {
                oldPrizeTv.setVisibility(GONE);
            } else {
                if (recommendBean.getAmount().equals(recommendBean.getPayment())) {
                    oldPrizeTv.setVisibility(GONE);
                } else {
                    showOldPrize();
                }
            }
            // The label is shown only when isReturn is "1".
            if ("1".equals(recommendBean.getIsReturn())) {
                recommendLabel.setVisibility(View.VISIBLE);
            } else {
                recommendLabel.setVisibility(View.GONE);
            }
            // Same hundredths conversion as the old price: payment "1500" shows 15.
            Integer prize = Integer.parseInt(recommendBean.getPayment()) / 100;
            prizeTv.setText("" + prize);
            // A bought recommendation gets a gray, non-actionable button reading "paid".
            if ("1".equals(recommendBean.getPayState())) {//已购买
                rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
                payTv.setText("已付款");
                payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
                rightBottomLayout.setOnClickListener(null);
            } else {//未购买
                // Only a match that has not started gets the red pay button; the click then goes
                // through onClick into toPay.
                if (isNotStart(recommendBean.getState())) {//未开始
                    rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.app_common_red));
                    payTv.setText("立即付款");
                    payTv.setTextColor(getResources().getColor(R.color.white));
                    rightBottomLayout.setOnClickListener(AnalysisRecommendLayout.this);
                } else {//已结束 或 已取消 或 进行中
                    rightBottomLayout.setBackgroundColor(getResources().getColor(R.color.qiu_gray));
                    payTv.setText("立即付款");
                    payTv.setTextColor(getResources().getColor(R.color.app_common_gray_text));
                    rightBottomLayout.setOnClickListener(AnalysisRecommendLayout.this);
                }
            }
        }
    }

    /**
     * Fills the visible recommendation: the change note, the recommend index, the win-draw-loss
     * odds, and the over/under and handicap results. A null sub-recommendation leaves its section
     * exactly as a previous call left it.
     */
    private void initData() {
        recommendContentView.setVisibility(View.VISIBLE);
        MatchRecommendSpf jcRecommend = recommendBean.getJcRecommend();
        MatchRecommend ypRecommend = recommendBean.getYpRecommend();
        MatchRecommend dxqRecommend = recommendBean.getDxqRecommend();
        // A non-empty change explanation makes the note red and clickable, opening the explanation
        // dialog; otherwise, before kick-off, a plain reminder to check again 20 minutes before
        // the match is shown instead.
        if (!TextUtils.isEmpty(recommendBean.getChangeExplain())) {
            recommendChangeBtn.setVisibility(View.VISIBLE);
            recommendChangeBtn.setTextColor(context.getResources().getColor(R.color.app_common_red));
            recommendChangeBtn.setText(context.getResources().getString(R.string.analysis_recommend_change_tips));
            recommendChangeBtn.setOnClickListener(AnalysisRecommendLayout.this);
        } else if (isNotStart(recommendBean.getState())) {
            recommendChangeBtn.setVisibility(View.VISIBLE);
            recommendChangeBtn.setTextColor(context.getResources().getColor(R.color.jc_recommend_match_ago_color));
            recommendChangeBtn.setText("推荐结果可能变化,建议赛前20分钟查看确认");
        } else {
            recommendChangeBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(recommendBean.getPredictpoint())) {
            recommendPoint.setVisibility(View.GONE);
        } else {
            recommendPoint.setVisibility(View.VISIBLE);
            recommendPoint.setText("推荐指数: " + recommendBean.getPredictpoint());
        }
        // The hit badge is shown only when isShot is "1"; the odds cells are then styled by
        // changeJcRecommendState.
        if (jcRecommend != null) {
            if ("1".equals(jcRecommend.getIsShot())) {
                jcShotBtn.setVisibility(View.VISIBLE);
            } else {
                jcShotBtn.setVisibility(View.GONE);
            }
            changeJcRecommendState(jcRecommend);
        }

        if (dxqRecommend != null) {
            // A result first gets the neutral background; an isShotDxq of "1" or "0" then swaps in
            // the hit or miss background, and any other value keeps the neutral one and leaves the
            // badge visibility as it was.
            if (!TextUtils.isEmpty(dxqRecommend.getRecommendResult())) {
                dxqResult.setText(dxqRecommend.getRecommendResult());
                dxqResult.setBackgroundResource(R.drawable.analysis_recommend_bg);
                if ("1".equals(dxqRecommend.getIsShotDxq())) {
                    dxqShotBtn.setVisibility(View.VISIBLE);
                    dxqResult.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
                } else if ("0".equals(dxqRecommend.getIsShotDxq())) {
                    dxqShotBtn.setVisibility(View.GONE);
                    dxqResult.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
                }
            } else {
                // Without a result, the background is cleared and "no recommendation" is shown.
                dxqResult.setBackgroundResource(0);
                dxqResult.setText("暂无推荐");
            }
        }

        // Handicap section, handled exactly like the over/under section but using isShotYp.
        if (ypRecommend != null) {
            if (!TextUtils.isEmpty(ypRecommend.getRecommendResult())) {
                ypResult.setText(ypRecommend.getRecommendResult());
                ypResult.setBackgroundResource(R.drawable.analysis_recommend_bg);
                if ("1".equals(ypRecommend.getIsShotYp())) {
                    ypShotBtn.setVisibility(View.VISIBLE);
                    ypResult.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
                } else if ("0".equals(ypRecommend.getIsShotYp())) {
                    ypShotBtn.setVisibility(View.GONE);
                    ypResult.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
                }
            } else {
                ypResult.setBackgroundResource(0);
                ypResult.setText("暂无推荐");
            }
        }
    }

    // 判断竞彩推荐是否命中
    private void changeJcRecommendState(MatchRecommendSpf jcRecommend) {
        // The three plain win, draw and loss outcomes are always drawn; the handicap row depends
        // on letNum.
        changeViewState(winOdds, jcRecommend.getWin(), "胜");
        changeViewState(levelOdds, jcRecommend.getEqual(), "平");
        changeViewState(lossOdds, jcRecommend.getLose(), "负");
        // An empty letNum hides the handicap row and shows the no-data tip instead.
        if (!TextUtils.isEmpty(jcRecommend.getLetNum())) {
            rqSpfLayout.setVisibility(View.VISIBLE);
            noRqDataTips.setVisibility(View.GONE);
            letNum.setText(jcRecommend.getLetNum());
            // A let number containing "-", such as "-1", gets one background colour, and any other
            // value, such as "+1", gets the other.
            if (jcRecommend.getLetNum().contains("-")) {
                letNum.setBackgroundResource(R.color.analysis_recommend_rqspf_bg);
            } else {
                letNum.setBackgroundResource(R.color.analysis_recommend_rqspf_add_bg);
            }
            changeViewState(rqWinOdds, jcRecommend.getRqwin(), "让胜");
            changeViewState(rqLevelOdds, jcRecommend.getRqequal(), "让平");
            changeViewState(rqLossOdds, jcRecommend.getRqlose(), "让负");
        } else {
            rqSpfLayout.setVisibility(View.GONE);
            noRqDataTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes "title(odds)", e.g. "胜(1.85)", then styles the cell by predict and result. Predicted
     * and hit: hit background in red. Predicted and missed ("0"): miss background. Predicted but
     * undecided: neutral background. Not predicted but the actual result ("1"): result background
     * in red. Otherwise: no background.
     */
    private void changeViewState(TextView tv, MatchRecommend matchRecommend, String title) {
        tv.setText(title + "(" + matchRecommend.getOdds() + ")");
        if ("1".equals(matchRecommend.getPredict())) {
            if ("1".equals(matchRecommend.getResult())) {
                tv.setBackgroundResource(R.drawable.analysis_reccommend_shot_bg);
                tv.setTextColor(context.getResources().getColor(R.color.app_common_red));
            } else if ("0".equals(matchRecommend.getResult())) {
                tv.setBackgroundResource(R.drawable.analysis_recommend_unshot_bg);
                tv.setTextColor(context.getResources()
                        .getColor(R.color.app_common_little_black_text));
            } else {
                tv.setBackgroundResource(R.drawable.analysis_recommend_bg);
                tv.setTextColor(context.getResources()
                        .getColor(R.color.app_common_little_black_text));
            }
        } else {
            // Marks the outcome that actually happened even when it was not the predicted one.
            if ("1".equals(matchRecommend.getResult())) {
                tv.setBackgroundResource(R.drawable.analysis_recommend_result_bg);
                tv.setTextColor(context.getResources().getColor(R.color.app_common_red));
            } else {
                tv.setBackgroundResource(0);
                tv.setTextColor(context.getResources()
                        .getColor(R.color.app_common_little_black_text));
            }
        }
    }

    /**
     * Reconfigures the single shared dialog on every call. isTwo adds a second button, which is
     * used only for purchase confirmation, and alignCenter is used only for the help text.
     */
    private void createTipPopWindow(String title, String tipText, String buttontext,
            boolean isTwo, final boolean isBuy, boolean alignCenter) {
        commonPopWindow.setTwoButtons(isTwo);
        commonPopWindow.setOutsideTouchable(true);
        commonPopWindow.setTitleAndContent(title, tipText);
        commonPopWindow.setHtmlContent(true);
        commonPopWindow.show(parentLayout);
        // Centring is applied after show, once the dialog's content is on screen.
        if (alignCenter) {
            commonPopWindow.alignContentOnLayout();
        }
        // A fresh RecommendConfirmListener carrying this layout and the isBuy flag is set on each
        // call, so the purchase dialog's confirm can be told apart from the information dialogs.
        commonPopWindow.setListener(
                new RecommendConfirmListener(AnalysisRecommendLayout.this, isBuy));
        commonPopWindow.setOkText(buttontext);
    }



    /**
     * True shows only the login prompt and wires it to start the login screen; false hides the
     * prompt and the content but leaves the bottom bar and purchase prompt for setRecommendData to
     * decide.
     */
    public void CheckLoginView(boolean isLoggin) {
        if (isLoggin) {
            recommendContentView.setVisibility(View.GONE);
            notPayLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
            loginView.setOnClickListener(this);
        } else {
            loginView.setVisibility(View.GONE);
            recommendContentView.setVisibility(View.GONE);
        }

    }

    public void setToBuyService(BuyStateService toBuyService) {
        this.toBuyService = toBuyService;
    }

    public void setEventValue(String event) {
        this.event = event;
    }

    /**
     * Read only by toPay, when the balance is too low.
     */
    public void setLimitFreeSwitch(String limitFreeSwitch) {
        this.limitFreeSwitch = limitFreeSwitch;
    }

    /**
     * 比赛未开始
     *
     * @param tabType
     * @return
     */
    private boolean isNotStart(String tabType) {
        // Counts as not started only for tabType0, tabType13 and tabType17. An empty or null state
        // returns false, so it is treated like a started match everywhere this is checked.
        return !TextUtils.isEmpty(tabType) && (ModuleCodes.tabType0.equals(tabType) || ModuleCodes.tabType13
                .equals(tabType) || ModuleCodes.tabType17.equals(tabType));
    }

}
