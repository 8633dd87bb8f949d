/*
 * Binds an AnalysisOddsHeader's views with ButterKnife. The constructor stores seven looked-up
 * views in the header's fields and sends clicks from the filter layout and four tab views to the
 * header's onViewClicked. The five clickable views are also kept here so that unbind can detach
 * their listeners. Construction must run on the UI thread. unbind may be called only once, because
 * a second call throws.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;

public class AnalysisOddsHeader_ViewBinding implements Unbinder {
    /**
     * Header being bound. unbind sets this to null, which is how a second unbind call is detected.
     */
    private AnalysisOddsHeader target;
    /**
     * These clickable views are held only so unbind can remove their listeners. The four tab views
     * are not stored on the header itself.
     */
    private View filterLayoutView;
    private View tabBigSmallView;
    private View tabOuPeiView;
    private View tabHandicapView;
    private View tabProfitLossView;

    @UiThread
    public AnalysisOddsHeader_ViewBinding(AnalysisOddsHeader target) {
        // Uses the header itself as the root to search, which compiles only because
        // AnalysisOddsHeader is a View.
        this(target, target);
    }

    @UiThread
    public AnalysisOddsHeader_ViewBinding(final AnalysisOddsHeader target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted string names the field in that error message.
        target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
        target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
        // The filter layout is both a field and a click source. It is found once as a plain View,
        // then cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout' and method 'onViewClicked'");
        target.filterLayout = Utils.castView(view, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
        this.filterLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier one has been
        // handled, so a quick double tap calls onViewClicked once. Every clickable view passes the
        // clicked view through, leaving the header to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.handicapHeader = Utils.findRequiredViewAsType(source, R.id.handicap_header, "field 'handicapHeader'", LinearLayout.class);
        target.europeHeader = Utils.findRequiredViewAsType(source, R.id.europe_header, "field 'europeHeader'", LinearLayout.class);
        target.bigsmallHeader = Utils.findRequiredViewAsType(source, R.id.bigsmall_header, "field 'bigsmallHeader'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
        // The tabs are only click sources and the header gets no field for them. They are still
        // required, so a layout missing any tab fails here.
        View handicapTab = Utils.findRequiredView(source, R.id.tab_handicap, "method 'onViewClicked'");
        this.tabHandicapView = handicapTab;
        handicapTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View ouPeiTab = Utils.findRequiredView(source, R.id.tab_ouPei, "method 'onViewClicked'");
        this.tabOuPeiView = ouPeiTab;
        ouPeiTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View bigSmallTab = Utils.findRequiredView(source, R.id.tab_bigSmall, "method 'onViewClicked'");
        this.tabBigSmallView = bigSmallTab;
        bigSmallTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View profitLossTab = Utils.findRequiredView(source, R.id.tab_profitLoss, "method 'onViewClicked'");
        this.tabProfitLossView = profitLossTab;
        profitLossTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the header's fields can still be
        // nulled below.
        AnalysisOddsHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.galleryView = null;
        target.noGalleryView = null;
        target.filterLayout = null;
        target.handicapHeader = null;
        target.europeHeader = null;
        target.bigsmallHeader = null;
        target.noDataView = null;
        // Clearing each listener stops the views from calling onViewClicked on a header whose
        // fields are now null.
        this.filterLayoutView.setOnClickListener(null);
        this.filterLayoutView = null;
        this.tabHandicapView.setOnClickListener(null);
        this.tabHandicapView = null;
        this.tabOuPeiView.setOnClickListener(null);
        this.tabOuPeiView = null;
        this.tabBigSmallView.setOnClickListener(null);
        this.tabBigSmallView = null;
        this.tabProfitLossView.setOnClickListener(null);
        this.tabProfitLossView = null;
    }
}
