/*
 * Connects the views of the match recommendation layout to AIMatchRecommend's protected view
 * fields. The constructors look up each required view by id under a root view and assign it to the
 * matching field, and unbind later sets those fields and the held target to null. Binding needs
 * the layout to be in place first, and unbind may run only once.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.analysis.AIMatchRecommendLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

public class AIMatchRecommend_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterward marks the bindings as cleared.
     */
    private AIMatchRecommend target;

    @UiThread
    public AIMatchRecommend_ViewBinding(AIMatchRecommend target) {
        // Uses the window's decor view as root, so the activity's content view must already be set
        // or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AIMatchRecommend_ViewBinding(AIMatchRecommend target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
        target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
        target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.hometeam_icon, "field 'homeTeamIcon'", ImageView.class);
        target.homeTeam = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeam'", TextView.class);
        target.homeRanking = Utils.findRequiredViewAsType(source, R.id.home_team_ranking, "field 'homeRanking'", TextView.class);
        target.guestTeamIcon = Utils.findRequiredViewAsType(source, R.id.guest_team_icon, "field 'guestTeamIcon'", ImageView.class);
        target.guestTeam = Utils.findRequiredViewAsType(source, R.id.guest_team_name, "field 'guestTeam'", TextView.class);
        target.guestRanking = Utils.findRequiredViewAsType(source, R.id.guest_team_ranking, "field 'guestRanking'", TextView.class);
        target.vsText = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'vsText'", TextView.class);
        target.gameTime = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'gameTime'", TextView.class);
        target.gameGroup = Utils.findRequiredViewAsType(source, R.id.game_group, "field 'gameGroup'", TextView.class);
        target.matchRecommendLayout = Utils.findRequiredViewAsType(source, R.id.matchRecommendLayout, "field 'matchRecommendLayout'", AIMatchRecommendLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local first so this.target can be cleared before the fields
        // are nulled through the copy.
        AIMatchRecommend target = this.target;
        if (target == null) {
            // A second call finds target null and fails instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling each field drops the activity's references to its views; the view fields in
            // AIMatchRecommend must not be used after this.
            target.parentLayout = null;
            target.commonBackBtn = null;
            target.centerTopTitle = null;
            target.mRefreshLayout = null;
            target.homeTeamIcon = null;
            target.homeTeam = null;
            target.homeRanking = null;
            target.guestTeamIcon = null;
            target.guestTeam = null;
            target.guestRanking = null;
            target.vsText = null;
            target.gameTime = null;
            target.gameGroup = null;
            target.matchRecommendLayout = null;
            target.bottomLayout = null;
        }
    }
}
