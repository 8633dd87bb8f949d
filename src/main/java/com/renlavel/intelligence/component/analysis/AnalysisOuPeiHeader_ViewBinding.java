/*
 * Binding for the header. The constructor looks up five views into the header's fields. It then
 * attaches a separate click listener object, which holds both this binding and the header, to each
 * of the three clickable views. unbind reverses all of this: it nulls the fields, detaches each
 * listener and drops the stored views. A second unbind throws. This binding implements Unbinder
 * directly rather than extending a base binding, so it has no super call.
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

public class AnalysisOuPeiHeader_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AnalysisOuPeiHeader target;
    /**
     * These clickable views are kept so unbind can remove their listeners without looking them up
     * again.
     */
    private View tabOddsView;
    private View tabKellyView;
    private View filterLayoutView;

    @UiThread
    public AnalysisOuPeiHeader_ViewBinding(AnalysisOuPeiHeader target) {
        this(target, target);
    }

    @UiThread
    public AnalysisOuPeiHeader_ViewBinding(final AnalysisOuPeiHeader target, View source) {
        this.target = target;
        target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
        target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
        target.oddsHeader = Utils.findRequiredView(source, R.id.odds_header, "field 'oddsHeader'");
        target.kellyHeader = Utils.findRequiredView(source, R.id.kelly_header, "field 'kellyHeader'");
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);

        // The string "method 'onViewClicked'" only names the target in the error thrown when the
        // view is missing.
        View tab_odds = Utils.findRequiredView(source, R.id.tab_odds, "method 'onViewClicked'");
        tabOddsView = tab_odds;
        // The listener gets both this binding and the target, so it keeps both reachable until it
        // is detached.
        tab_odds.setOnClickListener(new OuPeiHeaderClickListener1(this, target));

        View tab_kelly = Utils.findRequiredView(source, R.id.tab_kelly, "method 'onViewClicked'");
        tabKellyView = tab_kelly;
        tab_kelly.setOnClickListener(new OuPeiHeaderClickListener2(this, target));

        // The filter area gets its own listener class, as each of the two tabs does.
        View filterLayout = Utils.findRequiredView(source, R.id.filterLayout, "method 'onViewClicked'");
        filterLayoutView = filterLayout;
        filterLayout.setOnClickListener(new OuPeiHeaderClickListener3(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisOuPeiHeader target = this.target;
        // Throws if unbind has already run, so each binding can be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The header fields are nulled so the header no longer holds its views after unbinding.
        target.galleryView = null;
        target.noGalleryView = null;
        target.oddsHeader = null;
        target.kellyHeader = null;
        target.noDataView = null;

        // Detaching each listener drops the views' references to the binding and the header.
        tabOddsView.setOnClickListener(null);
        tabOddsView = null;
        tabKellyView.setOnClickListener(null);
        tabKellyView = null;
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
    }
}
