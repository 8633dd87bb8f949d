/*
 * Connects AnalysisMatchHeader's six annotated fields to views and routes clicks on the four
 * ranking tabs to its onViewClicked. The constructor resolves every id under the source view and
 * fails on any missing view or wrong type. It wraps each tab's listener in a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The tab views are also kept in
 * fields so unbind can remove their listeners after clearing the target's fields. unbind may run
 * only once.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisMatchHeader_ViewBinding implements Unbinder {
    private AnalysisMatchHeader target;
    /**
     * Tab views kept only so unbind can remove their click listeners later.
     */
    private View allIntegralTab;
    private View homeIntegralTab;
    private View guestIntegralTab;
    private View lastSixMatchTab;
    @UiThread
    public AnalysisMatchHeader_ViewBinding(AnalysisMatchHeader target) {
        // Searches the header's own tree, into which its layout was inflated.
        this(target,target);
    }

    @UiThread
    public AnalysisMatchHeader_ViewBinding(final AnalysisMatchHeader target, View source) {
        // target must be final because the anonymous listeners below capture it.
        this.target=target;
        target.galleryView= Utils.findRequiredViewAsType(source,R.id.galleryView,"field 'galleryView'",LinearLayout.class);
        target.noGalleryView=Utils.findRequiredViewAsType(source,R.id.noGalleryView,"field 'noGalleryView'", TextView.class);
        target.tabs=Utils.findRequiredViewAsType(source,R.id.tabs,"field 'tabs'", RadioGroup.class);
        target.listHeader=Utils.findRequiredViewAsType(source,R.id.listHeader,"field 'listHeader'", LinearLayout.class);
        target.noDataView=Utils.findRequiredViewAsType(source,R.id.noDataView,"field 'noDataView'", TextView.class);
        target.FIFATitle=Utils.findRequiredViewAsType(source,R.id.FIFAHeader,"field 'FIFATitle'",LinearLayout.class);
        View view;
        // Reuses one local for each tab lookup; the error message names the method the click is
        // routed to.
        view = Utils.findRequiredView(source, R.id.tab_all_integral, "method 'onViewClicked'");
        allIntegralTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so onViewClicked can tell the tabs apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_home_integra, "method 'onViewClicked'");
        homeIntegralTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_guest_integra, "method 'onViewClicked'");
        guestIntegralTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_lately_six_match,"method 'onViewClicked'");
        lastSixMatchTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AnalysisMatchHeader view = target;
        if (view == null)
            throw new IllegalStateException("Bindings already cleared.");
        target=null;
        view.galleryView=null;
        view.noGalleryView=null;
        view.tabs=null;
        view.listHeader=null;
        view.noDataView=null;
        view.FIFATitle=null;
        
        // Removing each listener releases the anonymous instances that hold the target, and the
        // tab fields are then cleared.
        allIntegralTab.setOnClickListener(null);
        allIntegralTab = null;
        homeIntegralTab.setOnClickListener(null);
        homeIntegralTab = null;
        guestIntegralTab.setOnClickListener(null);
        guestIntegralTab=null;
        lastSixMatchTab.setOnClickListener(null);
        lastSixMatchTab=null;
    }
}
