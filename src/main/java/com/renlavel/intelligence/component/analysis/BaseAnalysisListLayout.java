/*
 * Extends the analysis base with a RecyclerView bound from the analysis_list id. After the base
 * class inflates and binds, initView configures the list, asks the subclass for optional header
 * and footer views, installs a vertical linear layout manager and sizes the header and footer full
 * width. A subclass then assigns mCurrentAdapter and calls setAdapter, which wraps it in an
 * AnalysisAdapter together with the header and footer. The tab click listener is only stored here
 * for subclasses to use.
 */
package com.renlavel.intelligence.component.analysis;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renlavel.intelligence.adapter.analysis.AnalysisAdapter;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;
import com.renlavel.intelligencea.R;

public abstract class BaseAnalysisListLayout<T> extends BaseAnalysisLayout<T> {
    protected View mHeaderView;
    protected View mFooterView;
    /**
     * Null until the base initView has run the ButterKnife bind.
     */
    @BindView(R.id.analysis_list)
    protected RecyclerView mRecyclerView;
    protected AnalysisAdapter mHeaderFooterAdapter;
    protected BaseAnalysisAdapter mCurrentAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected OnTabClickListener tabClickListener;

    public BaseAnalysisListLayout(@NonNull Context context) {
        super(context);
    }

    public BaseAnalysisListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAnalysisListLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Must come first, because mRecyclerView is null until the base class has inflated and
        // bound the layout.
        super.initView();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Runs during the constructor chain. Subclass implementations may leave the header or
        // footer null, and the null checks below allow for that.
        initHeaderView();
        initFooterView();
        setRecycleViewLayout();

        // The header and footer share one LayoutParams instance: matching the parent's width,
        // wrapping their content's height.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (mHeaderView != null) {
            mHeaderView.setLayoutParams(llParams);
        }
        if (mFooterView != null) {
            mFooterView.setLayoutParams(llParams);
        }
    }

    public void setTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    abstract protected void initHeaderView();

    protected abstract void initFooterView();


    /**
     * Requires mCurrentAdapter to be set first, otherwise it throws. Each call builds a new
     * wrapper adapter and replaces the previous one on the list.
     */
    protected void setAdapter() {
        if (mCurrentAdapter == null) {
            throw new RuntimeException("mCurrentAdapter can not be null");
        }
        mHeaderFooterAdapter = new AnalysisAdapter(mCurrentAdapter);
        if (mHeaderView != null) {
            mHeaderFooterAdapter.addHeaderView(mHeaderView);
        }
        if (mFooterView != null) {
            mHeaderFooterAdapter.addFooterView(mFooterView);
        }
        mRecyclerView.setAdapter(mHeaderFooterAdapter);
    }

    protected void setRecycleViewLayout() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * 滚动回顶部
     */
    public void getScroll() {
        // Jumps without animation to the wrapper adapter's first position.
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 列表是否已向上滚动（第一个子项顶部超出可见区域）
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isHaveMove() {
        // Each call installs a new scroll listener on the list, replacing the previous one.
        // View-level scroll-change listeners need API 23, hence the annotation.
        mRecyclerView.setOnScrollChangeListener(new ScrollChangeListener(this));
        // Checks only the first attached child: a negative top means it has been scrolled partly
        // above the list's top edge.
        return mRecyclerView.getChildAt(0).getTop() < 0;
    }
}
