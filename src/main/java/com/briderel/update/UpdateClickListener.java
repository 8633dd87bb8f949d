/*
 * Dispatches the update page's clicks by comparing the view id with the two ids passed in. OK
 * reports the choice first and then either installs, when activity.apkExists is set, or starts the
 * download service. The page then closes unless the update is forced, which keeps it open.
 */
package com.briderel.update;

import android.view.View;

/**
 * 更新页按钮：确定则安装已下载的包或开始下载，关闭则退出（强制更新时关闭按钮不显示）。
 */
class UpdateClickListener implements View.OnClickListener {

	private final UpdateActivity activity;
	private final int okId;
	private final int closeId;

	UpdateClickListener(UpdateActivity activity, int okId, int closeId) {
		this.activity = activity;
		this.okId = okId;
		this.closeId = closeId;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == okId) {
			if (activity.apkExists) {
				activity.reportUpdateClick(activity, "install", "1");
				activity.installApk();
			} else {
				activity.reportUpdateClick(activity, "download", "0");
				activity.startDownloadService();
			}
			if (!activity.isForceUpdate()) {
				activity.finish();
			}
		} else if (id == closeId) {
			activity.reportUpdateClick(activity, "close", "0");
			activity.finish();
		}
	}
}
