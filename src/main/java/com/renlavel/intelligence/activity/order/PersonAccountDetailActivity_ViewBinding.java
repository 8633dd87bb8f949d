/*
 * Binds the account detail screen's views. The constructor finds six views by id under the given
 * root, or the window's decor view, and stores each in the activity's matching field, failing if
 * one is missing or of another type. unbind clears those fields and the target, so it works once
 * per binding.
 */
package com.renlavel.intelligence.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligencea.R;

public class PersonAccountDetailActivity_ViewBinding implements Unbinder {
  private PersonAccountDetailActivity target;

  @UiThread
  public PersonAccountDetailActivity_ViewBinding(PersonAccountDetailActivity target) {
    // The whole window is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAccountDetailActivity_ViewBinding(PersonAccountDetailActivity target, View source) {
    this.target = target;

    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
    target.moneyListRecycleView = Utils.findRequiredViewAsType(source, R.id.money_list_recycleView, "field 'moneyListRecycleView'", RecyclerView.class);
    target.noListDataLayout = Utils.findRequiredViewAsType(source, R.id.noListDataLayout, "field 'noListDataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAccountDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTopTitle = null;
    target.commonBackBtn = null;
    target.balanceTv = null;
    target.smoothRefreshLayout = null;
    target.moneyListRecycleView = null;
    target.noListDataLayout = null;
  }
}
