/*
 * Attaches the nine text views of a standings row to the holder by id and detaches them on unbind.
 * The ids do not follow the field names. For example, ranking is read from
 * zq_explain_matches_title_desc, integral from zq_explain_matches_title_score, lose from
 * zq_explain_matches_title_fu and lossBall from zq_explain_matches_title_lose. A change to any
 * column therefore has to match both the id here and the holder's @BindView annotation.
 */
package com.renlavel.intelligence.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class MatchIntegralAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MatchIntegralAdapter.ItemViewHolder target;

    @UiThread
    public MatchIntegralAdapter$ItemViewHolder_ViewBinding(MatchIntegralAdapter.ItemViewHolder target,
                                                           View source) {
        this.target = target;

        // All nine are required lookups, so a layout without one of these ids fails here with an
        // exception naming the field.
        target.ranking = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_desc, "field 'ranking'",
                TextView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_tem, "field 'teamName'",
                TextView.class);
        target.win = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_sheng, "field 'win'",
                TextView.class);
        target.standoff = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_ping, "field 'standoff'",
                TextView.class);
        target.lose = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_fu, "field 'lose'", TextView
                .class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_score, "field " +
                "'integral'", TextView.class);
        target.matchCount = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_sai, "field " +
                "'matchCount'", TextView.class);
        target.goalBall = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_jing, "field 'goalBall'",
                TextView.class);
        target.lossBall = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_lose, "field 'lossBall'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchIntegralAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a second unbind throw at the check above rather
        // than run again.
        this.target = null;

        target.ranking = null;
        target.teamName = null;
        target.win = null;
        target.standoff = null;
        target.lose = null;
        target.integral = null;
        target.matchCount = null;
        target.goalBall = null;
        target.lossBall = null;
    }
}
