/*
 * Connects DataOrderDetailActivity's seven view fields to views in its layout, found by ID, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor searches any root view it is given. Each lookup uses Butter
 * Knife's findRequiredViewAsType, which throws an error naming the field when a view is missing or
 * has the wrong type. unbind nulls the same fields and works only once.
 */
package com.renlavel.intelligence.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.orderview.OrderDetailBottomLayout;
import com.renlavel.intelligence.component.orderview.OrderDetailMiddleLayout;
import com.renlavel.intelligence.component.orderview.OrderDetailTopLayout;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligencea.R;

public class DataOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, then becomes null. Its null value marks the bindings as
   * cleared.
   */
  private DataOrderDetailActivity target;

  @UiThread
  public DataOrderDetailActivity_ViewBinding(DataOrderDetailActivity target) {
    // Uses the decor view so that lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataOrderDetailActivity_ViewBinding(DataOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted text is used only to name the field in the error raised when its view is not
    // found or is not a TextView.
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
    target.orderDetailTopLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_top_layout, "field 'orderDetailTopLayout'", OrderDetailTopLayout.class);
    target.orderDetailMiddleLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_middle_layout, "field 'orderDetailMiddleLayout'", OrderDetailMiddleLayout.class);
    target.checkOrderView = Utils.findRequiredViewAsType(source, R.id.checkOrderView, "field 'checkOrderView'", TextView.class);
    target.orderDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailBottomLayout, "field 'orderDetailBottomLayout'", OrderDetailBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataOrderDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the activity keeps no references to views from the old layout.
    target.centerTopTitle = null;
    target.commonBackBtn = null;
    target.smoothRefreshLayout = null;
    target.orderDetailTopLayout = null;
    target.orderDetailMiddleLayout = null;
    target.checkOrderView = null;
    target.orderDetailBottomLayout = null;
  }
}
