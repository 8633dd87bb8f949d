/*
 * Binds InformationActivity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument
 * constructor searches any given root. Every lookup is required: ButterKnife's
 * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
 * another type, so the layout must keep all six ids.
 */
package com.renlavel.intelligence.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.component.tablayout.SmartTabLayout;
import com.renlavel.intelligencea.R;

public class InformationActivity_ViewBinding implements Unbinder {
	private InformationActivity target;

	@UiThread
	public InformationActivity_ViewBinding(InformationActivity target) {
		// The activity's content view must already be set, or the lookups below find nothing in
		// the decor view and throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InformationActivity_ViewBinding(InformationActivity target, View source) {
		this.target = target;

		// The quoted field name is used only in the exception message when the view is missing or
		// mistyped.
		target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'backFinishBtn'", Button.class);
		target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'topCenterTitle'", TextView.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
		target.mTabPicker = Utils.findRequiredViewAsType(source, R.id.tab_picker, "field 'mTabPicker'", TabPickView.class);
		target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InformationActivity target = this.target;
		// A second unbind throws, because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared before the fields, so the same instance cannot unbind twice.
		this.target = null;

		// Nulling the views lets the activity drop its references to the layout.
		target.backFinishBtn = null;
		target.topCenterTitle = null;
		target.mTabLayout = null;
		target.mViewPager = null;
		target.mTabPicker = null;
		target.mMainLayout = null;
	}
}
