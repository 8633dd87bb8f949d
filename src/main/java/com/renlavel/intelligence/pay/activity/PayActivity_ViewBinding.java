/*
 * Binds PayActivity's six annotated views. The constructor looks each one up by id in a root view
 * and assigns it to the activity's field, and unbind clears those fields exactly once.
 */
package com.renlavel.intelligence.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, and the string
    // given here names the field in that error.
    target.currentAmount = Utils.findRequiredViewAsType(source, R.id.currentAmount, "field 'currentAmount'", TextView.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.payTypeListView = Utils.findRequiredViewAsType(source, R.id.payTypeListView, "field 'payTypeListView'", ListView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.payButton, "field 'payButton'", Button.class);
    target.payMainLayout = Utils.findRequiredViewAsType(source, R.id.payMainLayout, "field 'payMainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six bound fields are nulled. The radio groups and amountEdit that PayActivity finds
    // in its header are left alone.
    target.currentAmount = null;
    target.centerTopTitle = null;
    target.commonBackBtn = null;
    target.payTypeListView = null;
    target.payButton = null;
    target.payMainLayout = null;
  }
}
