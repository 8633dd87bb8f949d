/*
 * Connects AnalysisMatchFooter's three annotated fields to views in a view tree and later detaches
 * them. The constructor resolves each id under the source view and fails if one is missing or has
 * the wrong type. unbind nulls the same fields and may run only once per instance.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisMatchFooter_ViewBinding implements Unbinder {
    private AnalysisMatchFooter target;
    @UiThread
    public AnalysisMatchFooter_ViewBinding(AnalysisMatchFooter target) {
        // Uses the footer itself as the root to search, since its layout is inflated into it.
        this(target,target);
    }

    @UiThread
    public AnalysisMatchFooter_ViewBinding(AnalysisMatchFooter target, View source) {
        this.target=target;
        target.matchIntroduce=Utils.findRequiredViewAsType(source,R.id.matchIntroduce,"field 'matchIntroduce'", TextView.class);
        target.bottomDescribeLayout=Utils.findRequiredViewAsType(source,R.id.bottomDescribeLayout,"field 'bottomDescribeLayout'", LinearLayout.class);
        target.desTitle=Utils.findRequiredViewAsType(source,R.id.desTitle,"field 'desTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnalysisMatchFooter view = target;
        // A second unbind throws here, because the first call cleared target.
        if (view == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view.matchIntroduce = null;
        view.bottomDescribeLayout = null;
        view.desTitle=null;
    }
}
