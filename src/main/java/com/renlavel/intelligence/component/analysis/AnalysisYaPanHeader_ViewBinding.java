/*
 * Wires an AnalysisYaPanHeader to its layout: the constructor looks up six display views and two
 * radio buttons under the source view and stores them in the header's fields. It also attaches a
 * separate click listener object to each of the four tab views. unbind() reverses this by clearing
 * the header's fields and detaching every listener. The binding must be built before unbind is
 * called, and it can be unbound only once.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

/**
 * 盘路赔率表头
 */

public class AnalysisYaPanHeader_ViewBinding implements Unbinder {

    /**
     * Holds the bound header from construction until unbind; unbind sets it to null, and a null
     * value marks the binding as already cleared.
     */
    private AnalysisYaPanHeader target;

    /**
     * These four views keep their click listeners, so unbind can detach them later. The handicap
     * and kelly tab views have no field on the header, so these fields are their only references.
     */
    private View ouYaSwitchView;
    private View bigSmallView;
    private View handicapTabView;
    private View kellyTabView;

    @UiThread
    public AnalysisYaPanHeader_ViewBinding(AnalysisYaPanHeader target) {
        // Passes the header as its own source view, so all ids are looked up inside the header's
        // own hierarchy.
        this(target, target);
    }

    @UiThread
    public AnalysisYaPanHeader_ViewBinding(final AnalysisYaPanHeader target, View source) {
        this.target = target;

        // The required-view lookups fail at bind time if an id is missing or the view has a
        // different type, rather than leaving a null field.
        target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
        target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
        target.handicapHeader = Utils.findRequiredViewAsType(source, R.id.handicap_header, "field 'handicapHeader'", LinearLayout.class);
        target.kellyHeader = Utils.findRequiredViewAsType(source, R.id.kelly_header, "field 'kellyHeader'", LinearLayout.class);
        target.bigsmallHeader = Utils.findRequiredViewAsType(source, R.id.bigsmall_header, "field 'bigsmallHeader'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);

        // The view is looked up once and then cast. The same instance fills the header field and
        // receives the listener.
        View view = Utils.findRequiredView(source, R.id.tab_bigSmall, "field 'bigSmallBtn' and method 'onViewClicked'");
        target.bigSmallBtn = Utils.castView(view, R.id.tab_bigSmall, "field 'bigSmallBtn'", RadioButton.class);
        bigSmallView = view;
        view.setOnClickListener(new YaPanHeaderClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tab_ouYaSwitch, "field 'ouYaSwitch' and method 'onViewClicked'");
        target.ouYaSwitch = Utils.castView(view, R.id.tab_ouYaSwitch, "field 'ouYaSwitch'", RadioButton.class);
        ouYaSwitchView = view;
        view.setOnClickListener(new YaPanHeaderSecondClickListener(this, target));

        // Only a listener is attached for the handicap and kelly tabs; the header gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.tab_handicap, "method 'onViewClicked'");
        handicapTabView = view;
        view.setOnClickListener(new YaPanHeaderThirdClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tab_kelly, "method 'onViewClicked'");
        kellyTabView = view;
        view.setOnClickListener(new YaPanHeaderFourthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisYaPanHeader target = this.target;
        // A second call to unbind throws here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.galleryView = null;
        target.noGalleryView = null;
        target.handicapHeader = null;
        target.kellyHeader = null;
        target.bigsmallHeader = null;
        target.noDataView = null;
        target.bigSmallBtn = null;
        target.ouYaSwitch = null;

        // Listeners are removed before the references are dropped, so the tab views no longer
        // point back at the binding or the header.
        bigSmallView.setOnClickListener(null);
        bigSmallView = null;
        ouYaSwitchView.setOnClickListener(null);
        ouYaSwitchView = null;
        handicapTabView.setOnClickListener(null);
        handicapTabView = null;
        kellyTabView.setOnClickListener(null);
        kellyTabView = null;
    }
}
