/*
 * Shows an expert-plan list inside the shared analysis list layout. initView installs an
 * AnalysisPlanAdapter as the current adapter and attaches a row click listener. setPlanData or
 * setData then pushes a plan's list into the adapter and reveals the recycler, while setNoDataView
 * swaps the recycler for an empty-state page. Clicking a row opens
 * ExportRecommendPlanDetailActivity, either with a plan detail the adapter already holds or with
 * just the row's id.
 */
package com.renlavel.intelligence.component.analysis;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.renlavel.intelligence.LtCaiApp;
import com.renlavel.intelligence.R;
import com.renlavel.intelligence.activity.expert.ExportRecommendPlanDetailActivity;
import com.renlavel.intelligence.adapter.analysis.AnalysisPlanAdapter;
import com.renlavel.intelligence.component.CommonDefaultPageLayout;
import com.renlavel.intelligence.constants.AppConstant;
import com.renlavel.intelligence.model.analysis.AnalysisExpertPlan;
import com.renlavel.intelligence.model.tuijian.ExpertPlanDetail;
import com.renlavel.intelligence.model.tuijian.ExpertRecommendInfoBean;

import java.util.List;

public class AnalysisRecommendPlanLayout extends BaseAnalysisListLayout<AnalysisExpertPlan> {
    AnalysisPlanAdapter analysisPlanAdapter;
    private CommonDefaultPageLayout defaultPageLayout;
    /**
     * Passed to the adapter's updateData as its second argument. setPlanData sets it, and it keeps
     * its last value for any later direct setData call.
     */
    private boolean addMore = false;

    public AnalysisRecommendPlanLayout(@NonNull Context context) {
        super(context);
    }

    public AnalysisRecommendPlanLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalysisRecommendPlanLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The header and footer hooks below are left empty, so this layout adds nothing through them.
     */
    @Override
    public void setHeaderData(List<View> data) {
    }

    @Override
    protected int getResContentLayout() {
        return R.layout.analysis_expert_plan_layout;
    }

    @Override
    public void setData(AnalysisExpertPlan object) {
        // Requires a non-null plan because getList is called unguarded. This method hands the list
        // to the adapter and does not store the plan in mData, which the click listener reads.
        List<ExpertRecommendInfoBean> listData = object.getList();
        // 8 and 0 are View.GONE and View.VISIBLE. The empty-state page is hidden and the list
        // shown, undoing any earlier setNoDataView.
        this.defaultPageLayout.setVisibility(8);
        this.mRecyclerView.setVisibility(0);
        ((AnalysisPlanAdapter) this.mCurrentAdapter).updateData(listData, addMore);
    }

    public void setNoDataView() {
        this.defaultPageLayout.setNoBetDataLayoutShow(R.drawable.common_info_no_data_bg, "暂无数据");
        this.defaultPageLayout.setVisibility(0);
        this.mRecyclerView.setVisibility(8);
    }

    /**
     * Sets addMore before calling setData because setData reads it.
     */
    public void setPlanData(AnalysisExpertPlan plan, boolean addmore) {
        this.addMore = addmore;
        setData(plan);
    }

    @Override
    protected void initHeaderView() {
    }

    @Override
    protected void initFooterView() {
    }

    @Override
    protected void initView() {
        // defaultPageLayout is null until this method runs, so setData and setNoDataView throw
        // NullPointerException if called earlier. The adapter is made current before setAdapter so
        // that call sees it.
        super.initView();
        this.defaultPageLayout = (CommonDefaultPageLayout) findViewById(R.id.defaultPage);
        this.analysisPlanAdapter = new AnalysisPlanAdapter(this.mContext);
        this.mCurrentAdapter = this.analysisPlanAdapter;
        setAdapter();
        addListener();
    }

    private void addListener() {
        this.analysisPlanAdapter.setPlanItemListener(new AnalysisPlanAdapter.PlanItemListener() {
            // position is one past the list index, so position 1 reads element 0 of mData's list.
            // The listener reads mData at click time, so mData's list and the adapter's rows must
            // line up.
            public void onPlanListener(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("buyStatus", "close");
                bundle.putString("title", "专家方案详情");
                AnalysisExpertPlan infoBean = (AnalysisExpertPlan) AnalysisRecommendPlanLayout.this.mData;
                // If the adapter holds a free plan detail whose id matches the clicked row, the
                // whole detail goes as a Serializable extra. Otherwise only the row's id is sent.
                // buyStatus and title are put in the bundle in both cases.
                if (AnalysisRecommendPlanLayout.this.analysisPlanAdapter.getFreeDetailPlan() != null && AnalysisRecommendPlanLayout.this.analysisPlanAdapter.getFreeDetailPlan().getId().equals(infoBean.getList().get(position - 1).getId())) {
                    ExpertPlanDetail planDetail = AnalysisRecommendPlanLayout.this.analysisPlanAdapter.getFreeDetailPlan();
                    if (planDetail != null) {
                        bundle.putSerializable(AppConstant.EXTRA_KEY.DATA, planDetail);
                        LtCaiApp.openActivity((Activity) AnalysisRecommendPlanLayout.this.mContext, (Object) ExportRecommendPlanDetailActivity.class, bundle);
                    }
                } else if (infoBean.getList() != null) {
                    ExpertRecommendInfoBean planInfo = infoBean.getList().get(position - 1);
                    if (planInfo != null) {
                        bundle.putString("id", planInfo.getId());
                        LtCaiApp.openActivity((Activity) AnalysisRecommendPlanLayout.this.mContext, (Object) ExportRecommendPlanDetailActivity.class, bundle);
                    }
                }
            }
        });
    }
}
