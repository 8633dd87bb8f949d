/*
 * Extends the parent binding by looking up the rl_content RelativeLayout into the layout's
 * stickyHeader field; unbind clears that field before the parent's unbind and throws if called
 * twice.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisAgainstContentLayout_ViewBinding extends BaseAnalysisListLayout_ViewBinding {
  private AnalysisAgainstContentLayout target;

  @UiThread
  public AnalysisAgainstContentLayout_ViewBinding(AnalysisAgainstContentLayout target) {
    this(target, target);
  }

  @UiThread
  public AnalysisAgainstContentLayout_ViewBinding(AnalysisAgainstContentLayout target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the source view has no rl_content view or it is not a RelativeLayout.
    target.stickyHeader = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'stickyHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnalysisAgainstContentLayout target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyHeader = null;

    super.unbind();
  }
}
