/*
 * Connects an AnalysisReferenceFooter to its layout. The two-argument constructor finds
 * referenceWebView, progressBar and container under the source view, casts them and stores them in
 * the footer's fields; the one-argument form searches the footer itself. findRequiredViewAsType
 * fails when an id is missing or has the wrong type, so the layout must contain all three.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligencea.R;

public class AnalysisReferenceFooter_ViewBinding implements Unbinder {
  private AnalysisReferenceFooter target;

  @UiThread
  public AnalysisReferenceFooter_ViewBinding(AnalysisReferenceFooter target) {
    this(target, target);
  }

  @UiThread
  public AnalysisReferenceFooter_ViewBinding(AnalysisReferenceFooter target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.referenceWebView, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AnalysisReferenceFooter target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.container = null;
  }
}
