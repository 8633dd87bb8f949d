/*
 * Looks up the twelve views that ExpertRecommendDetailActivity declares with @BindView, casts each
 * one to its declared type and stores it in the activity's fields. unbind sets them all back to
 * null. The activity reads these fields directly, so they hold views only between building this
 * binding and calling unbind.
 */
package com.renlavel.intelligence.activity.tuijian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.ShapeTextView;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailTitleLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendReasonLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

public class ExpertRecommendDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second call is detected.
   */
  private ExpertRecommendDetailActivity target;

  @UiThread
  public ExpertRecommendDetailActivity_ViewBinding(ExpertRecommendDetailActivity target) {
    // The search root defaults to the activity window's decor view, so ids anywhere in the content
    // view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertRecommendDetailActivity_ViewBinding(ExpertRecommendDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain every id listed here. The quoted field name is used in that error
    // message.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
    target.expertRecommendDetailTitleLayout = Utils.findRequiredViewAsType(source, R.id.expertRecommendDetailTitleLayout, "field 'expertRecommendDetailTitleLayout'", ExpertRecommendDetailTitleLayout.class);
    target.expertRecommendDetailLayout = Utils.findRequiredViewAsType(source, R.id.expertRecommendDetailLayout, "field 'expertRecommendDetailLayout'", ExpertRecommendDetailLayout.class);
    target.recommendReasonLayout = Utils.findRequiredViewAsType(source, R.id.recommendReasonLayout, "field 'recommendReasonLayout'", ExpertRecommendReasonLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    target.originalPriceView = Utils.findRequiredViewAsType(source, R.id.originalPriceView, "field 'originalPriceView'", TextView.class);
    target.payAmountView = Utils.findRequiredViewAsType(source, R.id.payAmountView, "field 'payAmountView'", TextView.class);
    target.orderFlagView = Utils.findRequiredViewAsType(source, R.id.orderFlagView, "field 'orderFlagView'", ShapeTextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // parentLayout is the anchor the activity uses to show the payment popup.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertRecommendDetailActivity target = this.target;
    // Reading target into a local first lets the check catch an already cleared binding before
    // anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbind.
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.smoothRefreshLayout = null;
    target.expertRecommendDetailTitleLayout = null;
    target.expertRecommendDetailLayout = null;
    target.recommendReasonLayout = null;
    target.confirmBtn = null;
    target.originalPriceView = null;
    target.payAmountView = null;
    target.orderFlagView = null;
    target.bottomLayout = null;
    target.parentLayout = null;
  }
}
