/*
 * Binds the activity's fifteen view fields: the constructor looks each id up under a root view and
 * assigns the cast view to the matching field, and unbind sets them all back to null. Butter
 * Knife's findRequiredViewAsType throws IllegalStateException when a view is missing or has
 * another type, and it uses the description string to name the field.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.QmGridView;

public class DataRecommendListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private DataRecommendListActivity target;

  @UiThread
  public DataRecommendListActivity_ViewBinding(DataRecommendListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataRecommendListActivity_ViewBinding(DataRecommendListActivity target, View source) {
    this.target = target;

    // The activity's fields are package-private, which lets this class in the same package assign
    // them directly.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.recommendListMainLayout = Utils.findRequiredViewAsType(source, R.id.recommendListMainLayout, "field 'recommendListMainLayout'", LinearLayout.class);
    target.recommendChannelIconView = Utils.findRequiredViewAsType(source, R.id.recommendChannelIconView, "field 'recommendChannelIconView'", ImageView.class);
    target.recommendChannelView = Utils.findRequiredViewAsType(source, R.id.recommendChannelView, "field 'recommendChannelView'", TextView.class);
    target.hitRateRecycleView = Utils.findRequiredViewAsType(source, R.id.hitRateRecycleView, "field 'hitRateRecycleView'", QmGridView.class);
    target.channelDescribeView = Utils.findRequiredViewAsType(source, R.id.channelDescribeView, "field 'channelDescribeView'", TextView.class);
    target.hitRightView = Utils.findRequiredViewAsType(source, R.id.hitRightView, "field 'hitRightView'", TextView.class);
    target.hitTotalView = Utils.findRequiredViewAsType(source, R.id.hitTotalView, "field 'hitTotalView'", TextView.class);
    target.maximumReddishView = Utils.findRequiredViewAsType(source, R.id.maximumReddishView, "field 'maximumReddishView'", TextView.class);
    target.hitRateView = Utils.findRequiredViewAsType(source, R.id.hitRateView, "field 'hitRateView'", TextView.class);
    target.recentAchievementsView = Utils.findRequiredViewAsType(source, R.id.recentAchievementsView, "field 'recentAchievementsView'", TextView.class);
    target.hitParameterDetailLayout = Utils.findRequiredViewAsType(source, R.id.hitParameterDetailLayout, "field 'hitParameterDetailLayout'", LinearLayout.class);
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", LinearLayout.class);
    target.subcribeBtn = Utils.findRequiredViewAsType(source, R.id.subcribeBtn, "field 'subcribeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRecommendListActivity target = this.target;
    // A second call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that touches these views gets null.
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.recommendListMainLayout = null;
    target.recommendChannelIconView = null;
    target.recommendChannelView = null;
    target.hitRateRecycleView = null;
    target.channelDescribeView = null;
    target.hitRightView = null;
    target.hitTotalView = null;
    target.maximumReddishView = null;
    target.hitRateView = null;
    target.recentAchievementsView = null;
    target.hitParameterDetailLayout = null;
    target.subscribeLayout = null;
    target.subcribeBtn = null;
  }
}
