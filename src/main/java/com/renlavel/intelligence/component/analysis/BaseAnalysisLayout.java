/*
 * Abstract LinearLayout base for analysis panels. During construction it inflates the subclass's
 * layout resource into itself and binds ButterKnife fields against the result. Subclasses supply
 * the layout id, header views and typed data. initView runs from the constructor, before any
 * subclass field initializers, so subclass overrides must not depend on their own initialized
 * fields.
 */
package com.renlavel.intelligence.component.analysis;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseAnalysisLayout<T> extends LinearLayout {
    protected Context mContext;

    /**
     * 父窗口实现下面的接口以响应子窗口的点击事件
     */
    public interface OnTabClickListener {
        /**
         * Gives a parent a hook to react to a tab click inside a child panel, identified by an
         * action string.
         */
        public void onTabClicked(String action);
    }

    protected String clickAction;
	private View contentView;

    public BaseAnalysisLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseAnalysisLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAnalysisLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    protected void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // contentView is this layout itself.
        contentView = inflater.inflate(getResContentLayout(), this);
        // Binding must follow inflation, because the annotated views exist only once the layout
        // has been attached.
        ButterKnife.bind(this, contentView);
    }

    protected abstract int getResContentLayout();

    public abstract void setHeaderData(List<View> views);

    public abstract void setData(T data);
}
