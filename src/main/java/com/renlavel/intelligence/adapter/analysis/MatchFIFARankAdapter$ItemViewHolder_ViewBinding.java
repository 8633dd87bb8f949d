/*
 * Attaches the three text views of a FIFA ranking row to their holder fields by id and detaches
 * them on unbind. The lookups are required ones, so a layout missing any of these ids fails at
 * construction rather than leaving a null field.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class MatchFIFARankAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MatchFIFARankAdapter.ItemViewHolder target;

    @UiThread
    public MatchFIFARankAdapter$ItemViewHolder_ViewBinding(MatchFIFARankAdapter.ItemViewHolder target,
                                                           View source) {
        this.target = target;

        target.fifaRank = Utils.findRequiredViewAsType(source, R.id.fifaRank, "field 'fifaRank'", TextView.class);
        target.fifaCounty = Utils.findRequiredViewAsType(source, R.id.fifaCounty, "field 'fifaCounty'", TextView
                .class);
        target.fifaScore = Utils.findRequiredViewAsType(source, R.id.fifaScore, "field 'fifaScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchFIFARankAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw at the null check.
        this.target = null;

        target.fifaRank = null;
        target.fifaCounty = null;
        target.fifaScore = null;
    }
}
