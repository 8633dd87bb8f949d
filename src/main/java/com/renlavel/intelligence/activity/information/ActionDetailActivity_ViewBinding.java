/*
 * Fills the seven view fields of ActionDetailActivity by id and clears them again on unbind. The
 * constructor looks each id up under a root view and fails if a view is missing or of the wrong
 * type; unbind may run only once.
 */
package com.renlavel.intelligence.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class ActionDetailActivity_ViewBinding implements Unbinder {
  private ActionDetailActivity target;

  @UiThread
  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionDetailActivity_ViewBinding(ActionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent, and checks the view against the
    // given class before assigning it.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
    target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
    target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
    target.leftTopTextView = Utils.findRequiredViewAsType(source, R.id.leftTopTextView, "field 'leftTopTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webViewPlayDescription = Utils.findRequiredViewAsType(source, R.id.webViewPlayDescription, "field 'webViewPlayDescription'", WebView.class);
    target.videoBackButton = Utils.findRequiredViewAsType(source, R.id.videoBackButton, "field 'videoBackButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailActivity target = this.target;
    // A second unbind fails instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these view fields, as they are all null.
    target.topView = null;
    target.commonBackBtn = null;
    target.centerTopTitle = null;
    target.leftTopTextView = null;
    target.progressBar = null;
    target.webViewPlayDescription = null;
    target.videoBackButton = null;
  }
}
