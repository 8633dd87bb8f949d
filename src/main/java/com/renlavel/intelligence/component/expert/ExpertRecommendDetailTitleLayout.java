/*
 * Shows the header of a recommendation detail page: expert avatar, name, tag, recent hit and
 * profit figures, match title, time text, a follow button and a result-status badge. The
 * constructors all lead to initView, which inflates the layout and caches the child views;
 * setRecommendDetail then stores the detail, fills the views from it and restyles the follow
 * button and the badge. Clicks on the avatar and on the follow area both go to onClick, which
 * reads the stored detail or hands the follow action to the host activity. So setRecommendDetail
 * must run before these clicks can act on any data.
 */
package com.renlavel.intelligence.component.expert;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.DialogUtils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.order.ExportOrderDetailActivity;
import com.renlavel.intelligence.activity.tuijian.ExpertRecommendDetailActivity;
import com.renlavel.intelligence.component.CutCircleImgUtils;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendDetail;
import com.squareup.picasso.Picasso;

/**
 * 荐单详情里面的标题部分布局
 *
 */
public class ExpertRecommendDetailTitleLayout extends LinearLayout implements View.OnClickListener {


    /**
     * The constructor's context is kept because inflation, colour lookups, Picasso loading and the
     * host-activity checks in onClick all go through it.
     */
    private Context mContext;
    //头像
    private   CutCircleImgUtils exportIconView;
    //专家名称
    private TextView exportNameView;
    //专家标签，资深行家这种
    private  TextView exportFlagView;
    //七场命中
    private ShapeTextView sevenHitMessageView;
    //盈利率
    private ShapeTextView sevenHitRateView;
    //赛事描述
    private TextView recommendInfoTitleView;
    //时间描述 2小时前更新
    private TextView timeDescView;
    //关注 ，影藏
    private LinearLayout guanZhuLayout;
    //已关注相文本
    private TextView subcribeBtn;
    //推荐结果状态
    private ShapeTextView recommendRightStatusView;

    //荐单信息
    private ExpertRecommendDetail recommendDetail;

    public ExpertRecommendDetailTitleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ExpertRecommendDetailTitleLayout(Context context) {
        this(context,null);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once per instance whichever
     * constructor the framework or code uses.
     */
    public ExpertRecommendDetailTitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, which
     * is what lets the findViewById calls below find them.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expert_recommend_detail_title_layout,this);
        exportIconView = (CutCircleImgUtils) findViewById(R.id.exportIconView);
        exportNameView = (TextView) findViewById(R.id.exportNameView);
        exportFlagView = (TextView) findViewById(R.id.exportFlagView);
        sevenHitMessageView = (ShapeTextView) findViewById(R.id.sevenHitMessageView);
        sevenHitRateView = (ShapeTextView) findViewById(R.id.sevenHitRateView);
        recommendInfoTitleView = (TextView) findViewById(R.id.recommendInfoTitleView);
        timeDescView = (TextView) findViewById(R.id.timeDescView);
        guanZhuLayout = (LinearLayout) findViewById(R.id.guanZhuLayout);
        subcribeBtn = (TextView) findViewById(R.id.subcribeBtn);
        recommendRightStatusView = (ShapeTextView) findViewById(R.id.recommendRightStatusView);

        // Only these two views get a listener, which is why onClick handles just their two ids.
        guanZhuLayout.setOnClickListener(this);
        exportIconView.setOnClickListener(this);

    }

    /**
     * The detail is saved first because checkSubcribeBtnStatus, chjeckRightStatus and later clicks
     * all read the field rather than the parameter; a null detail fails at the first getter.
     */
    public void setRecommendDetail(ExpertRecommendDetail recommendDetail){
        this.recommendDetail = recommendDetail;
        //专家名称
        exportNameView.setText(recommendDetail.getExpertName());
        //专家标签
        exportFlagView.setText(recommendDetail.getExpertTag());
        //命中率
        sevenHitMessageView.setText(DialogUtils.formatNumber(recommendDetail.getLastSevenRight()));
        //盈利率
        sevenHitRateView.setText("盈利率"+DialogUtils.formatNumber(recommendDetail.getLastSevenProfit())+"%");
        //赛事简介
        recommendInfoTitleView.setText(recommendDetail.getRecommendTitle());
        //时间描述
        timeDescView.setText(recommendDetail.getTimeDesc());
        //专家头像
        Picasso.with(mContext).load(recommendDetail.getExpertHeadUrl())
                .placeholder(R.drawable.export_default_icon) //这里的drawable id是一张本地图片
                .error(R.drawable.export_default_icon).into(exportIconView);
        // The follow button and status badge are restyled on every call, so passing a new detail
        // with changed follow or order state updates them in place.
        checkSubcribeBtnStatus();
        chjeckRightStatus();
    }

    /**
     * Only the exact string "1" counts as followed; any other value, including null, shows the
     * "+关注" text with the other colour and background.
     */
    private void checkSubcribeBtnStatus() {
        if("1".equals(recommendDetail.getFollow())){
            subcribeBtn.setText("已关注");
            subcribeBtn.setTextColor(mContext.getResources().getColor(R.color.commnon_btn_default_storke_shape_color));
            subcribeBtn.setBackgroundResource(R.drawable.common_btn_default_stroke_chape);
        }else{
            subcribeBtn.setText("+关注");
            subcribeBtn.setTextColor(mContext.getResources().getColor(R.color.commnon_btn_storke_shape_color));
            subcribeBtn.setBackgroundResource(R.drawable.common_btn_stroke_chape);
        }
    }

    /**
     * GONE also removes the follow area's space from the row, and its click listener can no longer
     * be reached.
     */
    public void hideGuanZhuLayout(){
        guanZhuLayout.setVisibility(GONE);
    }

    /**
     * 检查推荐状态
     */
    private void chjeckRightStatus() {
        String roderState = recommendDetail.getOrderState();
        // The badge is made visible first because an earlier call with an unknown state may have
        // hidden it. Order states "0" to "4" each pick a label, text colour and fill; for example
        // "1" gives white text on the app_common_red fill. Any other value, null included, hides
        // the badge.
        recommendRightStatusView.setVisibility(VISIBLE);
        if("0".equals(roderState)){
            //未开赛
            recommendRightStatusView.setText("未开赛");
            recommendRightStatusView.setTextColor(mContext.getResources().getColor(R.color.export_recommmend_right_text_color));
            recommendRightStatusView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
        }else if ("1".equals(roderState)){
            //荐中
            recommendRightStatusView.setText("荐中");
            recommendRightStatusView.setTextColor(mContext.getResources().getColor(R.color.white));
            recommendRightStatusView.setSolidColor(mContext.getResources().getColor(R.color.app_common_red));
        }else if ("2".equals(roderState)){
            //未荐中
            recommendRightStatusView.setText("未荐中");
            recommendRightStatusView.setTextColor(mContext.getResources().getColor(R.color.white));
            recommendRightStatusView.setSolidColor(mContext.getResources().getColor(R.color.export_recommmend_right_bg_color));
        }else if ("3".equals(roderState)){
            //等待赛果
            recommendRightStatusView.setText("等待赛果");
            recommendRightStatusView.setTextColor(mContext.getResources().getColor(R.color.export_recommmend_right_text_color));
            recommendRightStatusView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
        }else if ("4".equals(roderState)){
            //已取消
            recommendRightStatusView.setText("比赛取消");
            recommendRightStatusView.setTextColor(mContext.getResources().getColor(R.color.export_recommmend_right_text_color));
            recommendRightStatusView.setSolidColor(mContext.getResources().getColor(R.color.transparent));
        }else {
            recommendRightStatusView.setVisibility(GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // Any exception from opening the expert page or calling the host activity is printed and
        // not passed on, so a failed click leaves the view running.
        try {
        switch (v.getId()) {
            case R.id.exportIconView:
                // The expert id comes from the last detail given to setRecommendDetail.
                AppHelper.openExpertDetail(mContext,recommendDetail.getExpertId());//跳转专家主页
                break;
            case R.id.guanZhuLayout://关注
                // The follow click is passed to whichever of the two host activity types this view
                // was created in; with any other context it does nothing.
                if(mContext instanceof ExpertRecommendDetailActivity){
                    ((ExpertRecommendDetailActivity)mContext).subscribe();
                }else if (mContext instanceof ExportOrderDetailActivity){
                    ((ExportOrderDetailActivity)mContext).loadExpertDetail();
                }
                break;

        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
