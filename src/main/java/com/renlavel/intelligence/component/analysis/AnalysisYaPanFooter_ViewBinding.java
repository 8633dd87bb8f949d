/*
 * Wires AnalysisYaPanFooter's view fields to the views of its inflated layout by id and routes
 * taps on the company view to a YaPanFooterClickListener; unbind undoes both.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligence.component.QmListView;
import com.renlavel.intelligencea.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the transfer footer's views; a tap on the company opens the company picker.
 */
public class AnalysisYaPanFooter_ViewBinding implements Unbinder {
    private AnalysisYaPanFooter target;
    private View companySelectView;

    @UiThread
    public AnalysisYaPanFooter_ViewBinding(AnalysisYaPanFooter target) {
        // Uses the footer itself as the root to search, since it inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public AnalysisYaPanFooter_ViewBinding(AnalysisYaPanFooter target, View source) {
        this.target = target;
        // findRequiredView fails when the id is missing, so the layout must contain every bound
        // view.
        View view = Utils.findRequiredView(source, R.id.companySelect, "field 'companySelect' and method 'onViewClicked'");
        target.companySelect = Utils.castView(view, R.id.companySelect, "field 'companySelect'", TextView.class);
        // The clicked view is kept so unbind can remove its listener.
        companySelectView = view;
        view.setOnClickListener(new YaPanFooterClickListener(this, target));
        target.fixedOdds = Utils.findRequiredViewAsType(source, R.id.fixedOdds, "field 'fixedOdds'", TextView.class);
        target.jcOdds = Utils.findRequiredViewAsType(source, R.id.jcOdds, "field 'jcOdds'", TextView.class);
        target.pkTransferList = Utils.findRequiredViewAsType(source, R.id.pkTransferList, "field 'pkTransferList'", QmListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisYaPanFooter target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.companySelect = null;
        target.fixedOdds = null;
        target.jcOdds = null;
        target.pkTransferList = null;
        companySelectView.setOnClickListener(null);
        companySelectView = null;
    }
}
