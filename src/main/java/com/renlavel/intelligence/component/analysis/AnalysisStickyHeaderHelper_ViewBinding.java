/*
 * Wires an AnalysisStickyHeaderHelper to its header layout. It finds groupTitle, rl_content,
 * arrowTip and screenBtn under the source view and stores them in the helper's fields. Clicks on
 * the last three are routed to the helper's onClick, which tells them apart by view id. A missing
 * or mistyped view fails at construction.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisStickyHeaderHelper_ViewBinding implements Unbinder {
  private AnalysisStickyHeaderHelper target;

  /**
   * The clickable views are kept here, apart from the helper's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewRlContent;

  private View viewArrowTip;

  private View viewScreenBtn;

  @UiThread
  public AnalysisStickyHeaderHelper_ViewBinding(final AnalysisStickyHeaderHelper target, View source) {
    this.target = target;

    View view;
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'groupTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    viewRlContent = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been released, so a quick double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowTip, "field 'arrowTip' and method 'onClick'");
    target.arrowTip = Utils.castView(view, R.id.arrowTip, "field 'arrowTip'", ImageView.class);
    viewArrowTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenBtn, "field 'screenBtn' and method 'onClick'");
    target.screenBtn = Utils.castView(view, R.id.screenBtn, "field 'screenBtn'", RelativeLayout.class);
    viewScreenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AnalysisStickyHeaderHelper target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitle = null;
    target.rlContent = null;
    target.arrowTip = null;
    target.screenBtn = null;

    // Removing the listeners stops a click that arrives later from reaching a helper whose view
    // fields are already null.
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
    viewArrowTip.setOnClickListener(null);
    viewArrowTip = null;
    viewScreenBtn.setOnClickListener(null);
    viewScreenBtn = null;
  }
}
