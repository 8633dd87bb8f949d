/*
 * Abstract vertical header view built like the footer. The constructor calls inflater(), which
 * must set itemView, then binds ButterKnife fields against it. It also stores a tab click
 * listener, an action string and a current tab id for subclasses to use.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseRecyclerViewHeader<T> extends LinearLayout {
    protected View itemView;
    protected Context mContext;
    protected BaseAnalysisLayout.OnTabClickListener tabClickListener;
    protected String clickAction;

    protected int currentTabId;

    public BaseRecyclerViewHeader(Context context) {
        super(context);
        this.mContext = context;
        inflater();
        // Order matters: binding needs the itemView that inflater() has just created.
        initView();
    }

    abstract protected void inflater();

    protected void initView() {
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 设置数据
     * @param data
     */
    abstract public void setData(T data);

    public View getItemView() {
        return itemView;
    }

    public void setTabClickListener(BaseAnalysisLayout.OnTabClickListener listener) {
        this.tabClickListener = listener;
    }
}
