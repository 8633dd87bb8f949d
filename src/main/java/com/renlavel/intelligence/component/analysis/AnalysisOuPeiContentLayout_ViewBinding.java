/*
 * Binding for the content layout. It runs the base-class binding first and then finds the oddsTips
 * TextView for tipView. unbind clears that field before calling the base unbind.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisOuPeiContentLayout_ViewBinding extends BaseAnalysisListLayout_ViewBinding {

    private AnalysisOuPeiContentLayout target;

    @UiThread
    public AnalysisOuPeiContentLayout_ViewBinding(AnalysisOuPeiContentLayout target) {
        this(target, target);
    }

    @UiThread
    public AnalysisOuPeiContentLayout_ViewBinding(AnalysisOuPeiContentLayout target, View source) {
        super(target, source);
        this.target = target;
        // This throws if the view is missing or is not a TextView.
        target.tipView = Utils.findRequiredViewAsType(source, R.id.oddsTips, "field 'tipView'", TextView.class);
    }

    @Override
    public void unbind() {
        AnalysisOuPeiContentLayout target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tipView = null;
        super.unbind();
    }
}
