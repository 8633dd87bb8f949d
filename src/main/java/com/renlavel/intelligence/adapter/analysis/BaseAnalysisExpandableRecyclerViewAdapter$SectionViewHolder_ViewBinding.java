/*
 * Connects a section header holder to its layout. The constructor looks up the title, content row,
 * arrow and filter button inside the given root view, stores them on the holder, and attaches
 * click listeners to the arrow and the filter button; unbind reverses all of it. The two views
 * with listeners are also kept in this object's own fields, so unbind can still detach their
 * listeners after the holder's references are cleared. A binding serves one holder once, and a
 * second unbind throws.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding implements
        Unbinder {
    private BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder target;

    /**
     * Kept apart from target.arrowTip so its click listener can still be removed in unbind.
     */
    private View arrowTipView;

    private View screenBtnView;

    @UiThread
    public BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding(
            final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder target,
            View source) {
        this.target = target;

        View view;
        // These are required lookups, so a layout that lacks one of these ids fails here with an
        // exception naming the field, instead of leaving a null field.
        target.groupTitle = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'groupTitle'", TextView
                .class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout
                .class);
        view = Utils.findRequiredView(source, R.id.arrowTip, "field 'arrowTip' and method 'onClick'");
        target.arrowTip = Utils.castView(view, R.id.arrowTip, "field 'arrowTip'", ImageView.class);
        arrowTipView = view;
        view.setOnClickListener(new SectionHeaderDebouncedClick(this, target));
        view = Utils.findRequiredView(source, R.id.screenBtn, "field 'screenBtn' and method 'onClick'");
        target.screenBtn = Utils.castView(view, R.id.screenBtn, "field 'screenBtn'", RelativeLayout.class);
        screenBtnView = view;
        view.setOnClickListener(new SectionItemDebouncedClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any repeated call stops at the guard above.
        this.target = null;

        target.groupTitle = null;
        target.rlContent = null;
        target.arrowTip = null;
        target.screenBtn = null;

        arrowTipView.setOnClickListener(null);
        arrowTipView = null;
        screenBtnView.setOnClickListener(null);
        screenBtnView = null;
    }
}
