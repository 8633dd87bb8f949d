/*
 * Shows the reason for an expert recommendation, or a tip in its place, depending on the detail's
 * payment and order state. For a match that has not started and is unpaid, it also shows a
 * countdown driven by a shared CountDownService. setCommonService registers this view with the
 * service and must be called before setRecommendDetail reaches the countdown branch. The service
 * reports ticks through onUpdateDownCountTime, which keeps only this view's request number, stores
 * the time and posts a fail, stop or update message to the handler.
 */
package com.renlavel.intelligence.component.expert;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.CountdownCallback;

import app.util.DialogUtils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.htmlview.HtmlTextParser;
import com.renlavel.intelligence.controller.service.CountDownService;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;
import com.renlavel.intelligence.model.tuijian.matchDetailBean;

/**
 * 推荐理由布局
 *
 */
public class ExpertRecommendReasonLayout extends LinearLayout implements View.OnClickListener,CountdownCallback {

    //倒计时更新的消息
    protected static final int GET_TIME_SUCCESS = 8;
    //倒计时失败的消息
    protected static final int GET_TIME_FAIL = 6;
    //倒计时到了停止的消息
    protected static final int GET_TIME_STOP = 7;
    //推荐理由提示文本
    private TextView recommendResonTipView;
    Context mContext;
    private LinearLayout counutDownTimeLayout;
    private ExpertRecommendDetail recommendDetail;
    private matchDetailBean matchDetailBean;
    //倒计时请求标识
    private String countTimeRequestNo = "RecommendReasonLayout"+"countTimeRequestNo";
    /**
     * The handler is created with the view, so it is bound to the looper of the thread that
     * constructed it, and the service callback reaches it only through messages.
     */
    private Handler handler = new CountDownHandler(this);
    //剩余秒数
    private int remainSeconds;

    private CountDownService commonService;
    /**
     * 赛事倒计时布局
     */
    TextView countTimeView;
    /**
     * 赛事倒计时
     */
    long countTime;

    public ExpertRecommendReasonLayout(Context context) {
        this(context,null);
    }

    public ExpertRecommendReasonLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ExpertRecommendReasonLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expert_recommend_reason_layout,this);
        recommendResonTipView = (TextView) findViewById(R.id.recommendResonTipView);
        countTimeView = (TextView) findViewById(R.id.countTimeView);
        counutDownTimeLayout = (LinearLayout) findViewById(R.id.counutDownTimeLayout);
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Registering this view lets the service call onUpdateDownCountTime; startCountTime uses this
     * field, so it needs to be set first.
     */
    public void setCommonService(CountDownService commonService) {
        this.commonService = commonService;
        commonService.addItem(this);
    }

    /**
     * The countdown row is hidden first so that it shows only in the unpaid, state "0" case. When
     * paid ("1") the reason always shows. When unpaid, states "1" and "2" also show it, "4" shows
     * a cancelled text, "0" shows the pay prompt and starts the countdown, and any other state,
     * null included, shows a centred "already started" notice.
     */
    public void setRecommendDetail(ExpertRecommendDetail recommendDetail){
        this.recommendDetail = recommendDetail;
        matchDetailBean = recommendDetail.getMatchDetail();
        String payState = recommendDetail.getPayState();
        recommendDetail.getCanBuy();
        String orderStage = recommendDetail.getOrderState();
        counutDownTimeLayout.setVisibility(GONE);
        //支付状态 1 已支付
        if("1".equals(payState)){
            //显示推荐理由
            checkHtml(recommendDetail.getRecommendReason());
        }else {
            if ("1".equals(orderStage) || "2".equals(orderStage)) {
                checkHtml(recommendDetail.getRecommendReason());
            } else if ("4".equals(orderStage)) {
                recommendResonTipView.setText("比赛已取消");
            } else if ("0".equals(orderStage)) {
                recommendResonTipView.setText("付款后显示方案内容及推荐理由");
                counutDownTimeLayout.setVisibility(VISIBLE);
                countTime();
            } else {
                recommendResonTipView.setGravity(17);
                recommendResonTipView.setText("比赛已开始,不可购买\n请在比赛结束后查看方案内容");
            }
        }
    }

    /**
     * 检查html代码
     * @param recommendReason
     */
    private void checkHtml(String recommendReason) {
        // HTML content is rendered through HtmlTextParser with the target view; anything else is
        // set as plain text.
        if (DialogUtils.isHtml(recommendReason)) {
            recommendResonTipView.setText(HtmlTextParser.parse(mContext,
                    recommendResonTipView, recommendDetail.getRecommendReason()));
        }else {
            recommendResonTipView.setText(recommendReason);
        }
    }


    /**
     * True only for the codes "13" and "17"; null gives false.
     */
    private boolean isWeiKai(String orderStatusCode) {
        return "13".equals(orderStatusCode) || "17".equals(orderStatusCode);
    }


    /**
     * 开始计算比赛倒计时
     */
    private void countTime(){
        // A null or empty value counts as 0, which shows zeros and starts nothing; a value that is
        // not a number makes Integer.valueOf throw. For example "3600" starts the service and
        // shows formatSeconds(3600) as the first text.
        String remainSeconds = recommendDetail.getRemainSeconds();
        this.remainSeconds = Integer.valueOf(TextUtils.isEmpty(remainSeconds)?"0":remainSeconds);
        if(this.remainSeconds<=0){
            countTimeView.setText("00 : 00 : 00");
        }else{
            startCountTime();
            countTimeView.setText((DialogUtils.formatSeconds(this.remainSeconds)));
        }

    }

    /**
     * 开始计时
     */
    private void startCountTime() {
        // The steps run in order: stop, turn on auto update, then start with this view's tag so
        // that its ticks can be recognised.
        commonService.stopAll();//关闭之前的定时器
        commonService.setAutoUpdate(true);//启动定时器
        commonService.startCountDown(remainSeconds, countTimeRequestNo);//开始该请求的倒计时
    }
    @Override
    public void onUpdateDownCountTime(long time,String requestNo) {
        // Ticks are stored in countTime. A value of -1 becomes GET_TIME_FAIL, 0 becomes
        // GET_TIME_STOP, and anything else becomes GET_TIME_SUCCESS. The message comes from the
        // handler's pool, and sendToTarget queues it on that handler.
        if(countTimeRequestNo.equals(requestNo)){
            this.countTime = time;
            Message message = handler.obtainMessage();
            if(this.countTime == -1){
                message.what = GET_TIME_FAIL;
            }else if(this.countTime == 0){
                message.what = GET_TIME_STOP;//结束
            }else{
                message.what = GET_TIME_SUCCESS;//更新
            }
            message.sendToTarget();
        }
    }
}
