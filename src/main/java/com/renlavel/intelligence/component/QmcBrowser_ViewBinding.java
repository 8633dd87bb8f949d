/*
 * Finds the three views QmcBrowser needs by id in a source view, assigns them to its fields, and
 * clears them on unbind; the one-argument constructor uses the target itself as the source.
 */
package com.renlavel.intelligence.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class QmcBrowser_ViewBinding implements Unbinder {
  private QmcBrowser target;

  @UiThread
  public QmcBrowser_ViewBinding(QmcBrowser target) {
    this(target, target);
  }

  @UiThread
  public QmcBrowser_ViewBinding(QmcBrowser target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing or the view has the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.mLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'mLoadingAnimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QmcBrowser target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.emptyLayout = null;
    target.mLoadingAnimation = null;
  }
}
