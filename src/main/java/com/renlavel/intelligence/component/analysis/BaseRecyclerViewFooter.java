/*
 * Abstract vertical footer view. The constructor calls inflater(), where the subclass must assign
 * itemView, and then initView binds ButterKnife fields against that view.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseRecyclerViewFooter<T> extends LinearLayout {
    protected View itemView;
    protected Context mContext;

    public BaseRecyclerViewFooter(Context context) {
        super(context);
        this.mContext = context;
        inflater();
        // Runs after inflater(), so ButterKnife binds against the itemView the subclass has just
        // created.
        initView();
    }

    abstract protected void inflater();

    protected void initView() {
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, itemView);
    }

    abstract public void setData(T data);

    public View getItemView() {
        return itemView;
    }
}
