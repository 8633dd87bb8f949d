/*
 * Keeps the latest update info in one static field and hands it, as a Parcelable extra, either to
 * DownloadingService for a background download or to UpdateActivity for the update page.
 * setUpdateResponse must run first, because both entry points return silently while the field is
 * null. A later call to setUpdateResponse replaces the info for every caller.
 */
package com.briderel.update;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import updateutils.ApkFileUtils;
import updateutils.FileHashUtils;

/**
 * 版本更新入口：silentUpdate 在后台下载，update 先打开更新页。
 */
public class UpdateAgent {

	private static UpdateResponse updateResponse;

	public static void setUpdateResponse(UpdateResponse response) {
		updateResponse = response;
	}

	public static void silentUpdate(Context context) {
		if (updateResponse == null) {
			return;
		}
		Intent intent = new Intent(context, DownloadingService.class);
		intent.putExtra("updateResponse", updateResponse);
		intent.putExtra("isSilentDownload", true);
		context.startService(intent);
	}

	public static void update(Context context) {
		if (updateResponse == null) {
			return;
		}
		File apkFile = ApkFileUtils.getApkFile(context);
		String md5 = updateResponse.getMd5Str();
		// The package counts as already downloaded only when the file exists, an MD5 was sent and
		// that MD5 matches the file's hash, ignoring case. An empty MD5 always means download
		// again.
		boolean apkExists = apkFile.exists() && !TextUtils.isEmpty(md5)
				&& md5.equalsIgnoreCase(FileHashUtils.md5Of(apkFile));
		Intent intent = new Intent(context, UpdateActivity.class);
		intent.putExtra("updateResponse", updateResponse);
		intent.putExtra("isApkExists", apkExists);
		// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
		// activity, such as a service or the application.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
