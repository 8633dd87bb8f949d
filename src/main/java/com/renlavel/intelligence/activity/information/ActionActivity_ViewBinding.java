/*
 * Butterknife view binding for ActionActivity. The constructor looks up four views by id under a
 * root view and assigns them to the activity's fields. unbind nulls those fields and drops the
 * activity reference.
 */
package com.renlavel.intelligence.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligencea.R;

public class ActionActivity_ViewBinding implements Unbinder {
	private ActionActivity target;

	@UiThread
	public ActionActivity_ViewBinding(ActionActivity target) {
		// Uses the window's decor view as the root to search for the views.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActionActivity_ViewBinding(ActionActivity target, View source) {
		this.target = target;

		// Throws if the id is missing or the view is of another type. The quoted field name is
		// used in that exception's message.
		target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
		target.commonBackBtn = Utils.findRequiredViewAsType(source, R.id.commonBackBtn, "field 'commonBackBtn'", Button.class);
		target.centerTopTitle = Utils.findRequiredViewAsType(source, R.id.centerTopTitle, "field 'centerTopTitle'", TextView.class);
		target.activityList = Utils.findRequiredViewAsType(source, R.id.activityList, "field 'activityList'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActionActivity target = this.target;
		// A second unbind call throws, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smoothRefreshLayout = null;
		target.commonBackBtn = null;
		target.centerTopTitle = null;
		target.activityList = null;
	}
}
