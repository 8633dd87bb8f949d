/*
 * Binds AnalysisOddsContentLayout's tip TextView after the base list bindings and releases it on
 * unbind, following the Butter Knife binding pattern.
 */
package com.renlavel.intelligence.component.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renlavel.intelligence.R;

public class AnalysisOddsContentLayout_ViewBinding extends BaseAnalysisListLayout_ViewBinding {
	private AnalysisOddsContentLayout layout;

	@UiThread
	public AnalysisOddsContentLayout_ViewBinding(AnalysisOddsContentLayout zqOddsContentLayout) {
		this(zqOddsContentLayout, zqOddsContentLayout);
	}

	@UiThread
	public AnalysisOddsContentLayout_ViewBinding(AnalysisOddsContentLayout zqOddsContentLayout, View view) {
		super(zqOddsContentLayout, view);
		this.layout = zqOddsContentLayout;
		
		// findRequiredViewAsType fails if the oddsTips view is missing or is not a TextView.
		zqOddsContentLayout.tipView = Utils.findRequiredViewAsType(view, R.id.oddsTips, "field 'tipView'", TextView.class);
	}

	@Override
	public void unbind() {
		AnalysisOddsContentLayout zqOddsContentLayout = this.layout;
		// A second unbind throws, because layout is set to null by the first one.
		if (zqOddsContentLayout == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.layout = null;
		
		zqOddsContentLayout.tipView = null;
		
		super.unbind();
	}
}
