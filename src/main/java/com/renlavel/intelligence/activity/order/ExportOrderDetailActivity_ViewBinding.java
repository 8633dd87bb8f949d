/*
 * Connects ExportOrderDetailActivity's eight view fields to views in its layout by resource ID,
 * and nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor takes any root view, for example an inflated layout.
 * Each lookup goes through Butter Knife's findRequiredViewAsType, which casts the view to the
 * field's type and throws an error naming the field when the view is missing or has the wrong
 * type. A second call to unbind throws instead of clearing the fields again.
 */
package com.renlavel.intelligence.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.R;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendDetailTitleLayout;
import com.renlavel.intelligence.component.expert.ExpertRecommendReasonLayout;
import com.renlavel.intelligence.component.orderview.ExportOrderDetailBottomLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;

public class ExportOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null on unbind, which marks the bindings as
   * cleared.
   */
  private ExportOrderDetailActivity target;

  @UiThread
  public ExportOrderDetailActivity_ViewBinding(ExportOrderDetailActivity target) {
    // The decor view is the root of the activity's window, so this constructor finds views
    // anywhere in the window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportOrderDetailActivity_ViewBinding(ExportOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the error message, so a missing view can be traced to the
    // field that needed it.
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
    target.expertRecommendDetailTitleLayout = Utils.findRequiredViewAsType(source, R.id.expertRecommendDetailTitleLayout, "field 'expertRecommendDetailTitleLayout'", ExpertRecommendDetailTitleLayout.class);
    target.expertRecommendDetailLayout = Utils.findRequiredViewAsType(source, R.id.expertRecommendDetailLayout, "field 'expertRecommendDetailLayout'", ExpertRecommendDetailLayout.class);
    target.recommendReasonLayout = Utils.findRequiredViewAsType(source, R.id.recommendReasonLayout, "field 'recommendReasonLayout'", ExpertRecommendReasonLayout.class);
    // The field's type here is ExportOrderDetailBottomLayout, so a view with this ID of any other
    // class fails the type check.
    target.orderDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailBottomLayout, "field 'orderDetailBottomLayout'", ExportOrderDetailBottomLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportOrderDetailActivity target = this.target;
    // Reading target into a local variable and nulling the field before clearing the views makes
    // any later call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the activity no longer holds views from the old layout.
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.smoothRefreshLayout = null;
    target.expertRecommendDetailTitleLayout = null;
    target.expertRecommendDetailLayout = null;
    target.recommendReasonLayout = null;
    target.orderDetailBottomLayout = null;
    target.bottomLayout = null;
  }
}
