/*
 * Binds the title text view and the menu RecyclerView of ShTabMineActivity by id, searching the
 * window's decor view when no root is given, and clears both fields on unbind.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class ShTabMineActivity_ViewBinding implements Unbinder {
  private ShTabMineActivity target;

  @UiThread
  public ShTabMineActivity_ViewBinding(ShTabMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShTabMineActivity_ViewBinding(ShTabMineActivity target, View source) {
    this.target = target;

    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.personalRecycleView = Utils.findRequiredViewAsType(source, R.id.personl_recycleView, "field 'personalRecycleView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShTabMineActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTopTitle = null;
    target.personalRecycleView = null;
  }
}
