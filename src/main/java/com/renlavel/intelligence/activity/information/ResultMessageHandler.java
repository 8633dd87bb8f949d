/*
 * Receives the outcome of an ActionActivity load as a Message and updates the screen. Every
 * message first stops the refresh animation and clears activity.requested. A what of 0 carries a
 * List to show, and a what of 1 carries an error text under the "message" key of its data bundle.
 */
package com.renlavel.intelligence.activity.information;

import android.os.Handler;
import android.os.Message;

import app.util.AppUtils;

import com.renlavel.intelligence.component.ToastUtil;

import java.util.List;

class ResultMessageHandler extends Handler {
	final ActionActivity activity;

	ResultMessageHandler(ActionActivity $mActivity) { activity = $mActivity; }

	@Override
	public void handleMessage(Message msg) {
		activity.smoothRefreshLayout.refreshComplete();
		activity.requested = false;
		try {
			String errMessage;
			switch (msg.what) {
				case 0:
					// msg.obj must be a List. Any other type throws ClassCastException, which the
					// catch below swallows.
					List activities = (List) msg.obj;
					activity.showActivities(activities);
					break;
				case 1:
					errMessage = msg.getData().getString("message");
					ToastUtil.showToast(activity.context, errMessage);
					break;
			}
			// Reached for every what value, including unknown ones, unless an exception was thrown
			// earlier.
			AppUtils.dismissDialog(activity.progressDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
