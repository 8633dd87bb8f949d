/*
 * Shows an update prompt built from the UpdateResponse passed in the Intent: onCreate inflates the
 * layout by name, reads the extras, resolves the shared APK file path and then binds views. Button
 * text depends on whether the APK already exists, and a force update (updateType 1) hides the
 * close icon and swallows key presses. The button and close icon share one UpdateClickListener;
 * reportUpdateClick, startDownloadService and installApk are package-visible for callers in this
 * package.
 */
package com.briderel.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;

import updateutils.ApkFileUtils;
import updateutils.ClickReporter;
import updateutils.ResourceHelper;

public class UpdateActivity  extends Activity {

	UpdateResponse updateResponse;
	/**
	 * Set from the isApkExists extra, defaulting to false, and chooses between install and
	 * download wording.
	 */
	boolean apkExists = false;

	private File apkFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try {

			int resourceId = ResourceHelper.getInstance(this).getLayoutId("update_main_activity");
			setContentView(resourceId);

			// Extras must be read before bindViews, which dereferences updateResponse; if the
			// extra is missing, the exception is caught inside bindViews and the views stay partly
			// bound.
			readIntentExtras();
			apkFile = ApkFileUtils.getApkFile( this );
			bindViews();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void readIntentExtras() {

		Intent intent = getIntent();
		updateResponse = intent.getParcelableExtra("updateResponse");
		apkExists = intent.getBooleanExtra("isApkExists", false);

	}


	private void bindViews() {

		try {

			int reId1 = ResourceHelper.getInstance(this).getViewId("updateCloseIcon");
			int reId2 = ResourceHelper.getInstance(this).getViewId("updateContent");
			int reId3 = ResourceHelper.getInstance(this).getViewId("okButton");
			int idVersion = ResourceHelper.getInstance(this).getViewId("updateVersion");

			int idDescription = ResourceHelper.getInstance(this).getViewId("updateDescription");

			final ImageView closeIcon = (ImageView) this.findViewById(reId1);
			final TextView contentView = (TextView) this.findViewById(reId2);

			contentView.setText(updateResponse.getUpdateContext());

			if (!TextUtils.isEmpty(updateResponse.getCurrentVersion())) {
				TextView versionView = (TextView) this.findViewById(idVersion);
				versionView.setText(updateResponse.getCurrentVersion());
				versionView.setVisibility(View.VISIBLE);
			}

			final TextView description = (TextView) this.findViewById(idDescription);


			final Button okButton = (Button) this.findViewById(reId3);

			if (apkExists) {
				int strId = ResourceHelper.getInstance(this).getStringId("update_dialog_install");
				okButton.setText(getResources().getString(strId));
				description.setVisibility(View.VISIBLE);
			} else {
				description.setVisibility(View.GONE);
				int strId = ResourceHelper.getInstance(this).getStringId("update_dialog_down");
				okButton.setText(getResources().getString(strId));
			}


			// One listener serves both views and is given both view ids.
			UpdateClickListener listener = new UpdateClickListener(this,reId3, reId1 );

			if (isForceUpdate()) {
				closeIcon.setVisibility(View.GONE);
			}

			closeIcon.setOnClickListener(listener);
			okButton.setOnClickListener(listener);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends one comma-joined line made of the current version, the operation, downUrl and the
	 * download address; an address containing "http" is URL-encoded in UTF-8, so its own commas
	 * become %2C and can't split the fields.
	 */
	final void reportUpdateClick(Context context, String operation, String downUrl) {

		try {

			String downLoadUrl = updateResponse.getDownLoadUrl();

			String content = "";

			if ( downLoadUrl.contains("http") ) {
				content = updateResponse.getCurrentVersion() + "," + operation + "," + downUrl + "," + URLEncoder.encode(downLoadUrl,"UTF-8");
			} else {
				content = updateResponse.getCurrentVersion() + "," + operation + "," + downUrl + "," + downLoadUrl;
			}
			ClickReporter.report(context, "gy_tc", content, true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final boolean isForceUpdate() {

		try {
			// A null updateResponse makes this throw; the exception is caught, so the result is
			// then false.
			if (updateResponse.getUpdateType() == 1) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	final void startDownloadService() {

		try {

			Intent downloadIntent = new Intent(UpdateActivity.this, DownloadingService.class);
			// Only updateResponse is passed, so the service reads isSilentDownload as false and
			// shows its notification.
			downloadIntent.putExtra("updateResponse", updateResponse);
			startService(downloadIntent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	final void installApk() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(apkFile),
					"application/vnd.android.package-archive");
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes every key, including Back, so a forced update can't be dismissed
		// by keys.
		if ( isForceUpdate() ) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
