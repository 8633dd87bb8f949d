/*
 * ButterKnife binder for ShenheTabIndexActivity. The constructor finds six views by id under a
 * root view and stores them in the activity's package-visible fields, and unbind clears those
 * fields. The one-argument constructor uses the window's decor view as root, so the content view
 * must already be set when it runs. findRequiredViewAsType throws an exception naming the field
 * when an id is absent or the view has another type.
 */
package com.renlavel.intelligence.shenhe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.homepage.HomeNestedScrollView;
import com.renlavel.intelligence.component.homepage.HomeTopTitle;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.shenhe.homepage.ShHomeAdFlipperLayout;
import com.renlavel.intelligence.shenhe.homepage.ShHomeBottomLayout;
import com.renlavel.intelligence.shenhe.homepage.ShHomeMidLayout;
import com.renlavel.intelligencea.R;

public class ShenheTabIndexActivity_ViewBinding implements Unbinder {
	private ShenheTabIndexActivity target;

	@UiThread
	public ShenheTabIndexActivity_ViewBinding(ShenheTabIndexActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShenheTabIndexActivity_ViewBinding(ShenheTabIndexActivity target, View source) {
		this.target = target;

		target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
		target.homeTopTitle = Utils.findRequiredViewAsType(source, R.id.homeTopTitle, "field 'homeTopTitle'", HomeTopTitle.class);
		target.homeNestedScrollView = Utils.findRequiredViewAsType(source, R.id.homeNestedScrollView, "field 'homeNestedScrollView'", HomeNestedScrollView.class);
		target.homeAdFlipperLayout = Utils.findRequiredViewAsType(source, R.id.homeAdFlipperLayout, "field 'homeAdFlipperLayout'", ShHomeAdFlipperLayout.class);
		target.homeMidLayout = Utils.findRequiredViewAsType(source, R.id.homeMidLayout, "field 'homeMidLayout'", ShHomeMidLayout.class);
		target.homeBottomLayout = Utils.findRequiredViewAsType(source, R.id.homeBottomLayout, "field 'homeBottomLayout'", ShHomeBottomLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShenheTabIndexActivity target = this.target;
		// A second unbind throws, because the first one nulls target. The activity fields are
		// cleared only after this check passes.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smoothRefreshLayout = null;
		target.homeTopTitle = null;
		target.homeNestedScrollView = null;
		target.homeAdFlipperLayout = null;
		target.homeMidLayout = null;
		target.homeBottomLayout = null;
	}
}
