/*
 * Downloads an APK update in a started service, shows progress in a custom notification, and
 * offers or launches installation when done. onStartCommand copies the UpdateResponse extra into
 * fields, builds the notification and calls startDownload, which marks DownloadState.downloading
 * and enqueues an OkHttp call with a DownloadCallback. DownloadHandler acts on message codes: 2
 * redraws progress, 1 checks the file hash and finishes, 0 resets state. NetChangeReceiver,
 * registered in onCreate, restarts the download when Wi-Fi connects and nothing is running, and
 * clears notifications when Wi-Fi is gone.
 */
package com.briderel.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import updateutils.ApkFileUtils;
import updateutils.FileHashUtils;
import updateutils.ResourceHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadingService extends Service {



	/**
	 * Inner receiver, so it reads and writes the service's notification, flags and startDownload
	 * directly.
	 */
	public class NetChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {

				// 注册后收到的第一个网络变化广播忽略
				if(skipFirstNetEvent) {
					// The flag starts true and is never set back, so only one broadcast per
					// service instance is dropped.
					skipFirstNetEvent = false;
					return;
				}


				// Only the Wi-Fi network is checked; a device on mobile data alone takes the else
				// branch.
				ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


				if (info != null && info.isConnected()) {
					// While Wi-Fi is up the notification can't be swiped away, and the downloading
					// check keeps a second call from being enqueued over a running one.
					notification.flags = Notification.FLAG_NO_CLEAR;
					if (!DownloadState.downloading) {
						startDownload();
					}
				} else {
					// Losing Wi-Fi does not stop a running call; it only makes the notification
					// dismissible and cancels every notification this app has posted.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notificationManager.cancelAll();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}


	/**
	 * Parsed update data from the start Intent; its fields are copied into downloadUrl,
	 * expectedMd5, downloadType and updateType.
	 */
	private UpdateResponse updateResponse;

	DownloadHandler downloadHandler;

	 /**
	  * Download percentage for a bar whose maximum is 100, read by handler cases 1 and 2.
	  */
	 int progress = 0;
	private String downloadUrl = "";
	/**
	 * Empty means no hash check is made; see the condition in case 1.
	 */
	private String expectedMd5 = "";
	private NotificationManager notificationManager = null;
	/**
	 * One Notification object is reused and always posted under id 0, so each notify replaces the
	 * previous state.
	 */
	private Notification notification = new Notification();
	/**
	 * Silent mode only skips the initial notification; handler cases 1 and 2 still post one.
	 */
	boolean isSilent = false;
	private String downloadType = "";
	/**
	 * A value of 1 makes case 1 open the installer at once after a good download.
	 */
	private int updateType = 0;

	/**
	 * Target file from ApkFileUtils.getApkFile, the same path UpdateActivity uses to install.
	 */
	File apkFile;
	private RemoteViews remoteViews;
	private PendingIntent contentIntent;
	private String appName = "";

	/**
	 * These ids are looked up by name at runtime through ResourceHelper in
	 * showDownloadNotification.
	 */
	private int layoutId;
	private int titleViewId;
	private int progressViewId;
	private int timeViewId;
	private int contentViewId;
	private int iconViewId;
	private int iconResId;
	private String downloadingTitle ="";
	private NetChangeReceiver netChangeReceiver;


	@Override
	public IBinder onBind(Intent arg0) {

		// The service is only started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerNetReceiver();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		try {

			// START_STICKY can restart the service with a null Intent; then nothing is read or
			// downloaded.
			if (intent != null) {
				// A Handler made here binds to the calling thread's Looper, so handleMessage runs
				// on that thread and can update notifications.
				downloadHandler = new DownloadHandler();
				updateResponse = intent.getParcelableExtra("updateResponse");
				// Without the extra, the fields keep their earlier values, which start as empty
				// strings and 0.
				if ( updateResponse != null ) {
					downloadUrl = updateResponse.getDownLoadUrl();
					expectedMd5 = updateResponse.getMd5Str();
					downloadType = updateResponse.getDownloadType();
					updateType = updateResponse.getUpdateType();
				}
				isSilent = intent.getBooleanExtra("isSilentDownload", false);
				// appName must be loaded first because the ticker text built next prepends it.
				loadAppName();
				// Also sets notificationManager and the view ids the handler cases use, so it must
				// run before startDownload, even in silent mode.
				showDownloadNotification();
				apkFile = ApkFileUtils.getApkFile(this);
				startDownload();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		// Asks the system to recreate the service if it is killed; see the null check above.
		return START_STICKY;
	}

	/**
	 * On failure appName keeps its previous value, initially an empty string.
	 */
	private void loadAppName() {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo ai;
			ai = pm.getApplicationInfo(this.getPackageName(), 0);
			appName = ai.loadLabel(pm).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resolves every view and resource id by name and, unless silent, posts a "ready" notification
	 * with a bar at 0 of 100.
	 */
	private void showDownloadNotification() {

		layoutId = ResourceHelper.getInstance(this).getLayoutId("update_notification_layout");
		titleViewId = ResourceHelper.getInstance(this).getViewId("titleView");
		progressViewId = ResourceHelper.getInstance(this).getViewId("progress");
		timeViewId = ResourceHelper.getInstance(this).getViewId("currentTimeView");
		contentViewId = ResourceHelper.getInstance(this).getViewId("contentView");
		iconViewId = ResourceHelper.getInstance(this).getViewId("iconImage");
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		iconResId = ResourceHelper.getInstance(this).getDrawableId("icon_2");
		failureViewId = ResourceHelper.getInstance(this).getViewId("downFailure");


		notification.icon = iconResId;

		int strId = ResourceHelper.getInstance(this).getStringId("update_title_downing");
		downloadingTitle = getResources().getString(strId);

		if (!isSilent) {

			// The intent targets this package's launcher activity, so tapping the notification
			// opens the app.
			Intent notificationIntent = new Intent().setPackage(getPackageName());
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			strId = ResourceHelper.getInstance(this).getStringId("update_title_ready");
			String strReady = getResources().getString(strId);
			notification.tickerText = appName + strReady;
			notification.flags = Notification.FLAG_NO_CLEAR;

			remoteViews = new RemoteViews(this.getPackageName(), layoutId);
			remoteViews.setProgressBar(progressViewId, 100, 0, false);
			remoteViews.setTextViewText(titleViewId, strReady);
			remoteViews.setImageViewResource(iconViewId, iconResId);
			notification.contentView = remoteViews;
			// Request code 0 here and 1 for the install intent keep the two PendingIntents apart.
			contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			notification.contentIntent = contentIntent;
			notificationManager.notify(0, notification);
		}

	}

	/**
	 * Read and cleared only by NetChangeReceiver to drop the first broadcast after registration.
	 */
	private boolean skipFirstNetEvent = true;

	/**
	 * The flag is set before enqueue, which returns at once, so the receiver never starts a second
	 * call while this one runs; each call builds a new OkHttpClient.
	 */
	public void startDownload() {

		OkHttpClient client = new OkHttpClient();
		Request request    = new Request.Builder()
				.url(downloadUrl)
				.build();
		DownloadState.downloading = true;
		client.newCall(request).enqueue(new DownloadCallback(this));

	}


	/**
	 * Formats the current time as 24-hour HH:mm, e.g. 9:05 pm gives "21:05"; any failure yields an
	 * empty string.
	 */
	private String currentTimeText() {
		try {
			long currentTime = System.currentTimeMillis();
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			return formatter.format(new Date(currentTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Each case rebuilds or reposts the single id-0 notification; exceptions are printed and the
	 * message is dropped.
	 */
	class DownloadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {

				switch (msg.what) {
				// Both flags are reset but the service and receiver stay alive, so a later Wi-Fi
				// connect runs startDownload again.
				case 0:
					DownloadState.downloading = false;
					DownloadState.stopped = false;
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notificationManager.notify(0, notification);
				
					break;
				// Final state: the notification becomes dismissible and the bar is hidden, then
				// the file is verified.
				case 1:
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setProgressBar(progressViewId, 100, progress, false);
					remoteViews.setTextViewText(titleViewId, appName);
					remoteViews.setViewVisibility(progressViewId, View.GONE);
					remoteViews.setImageViewResource(iconViewId, iconResId);
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.icon = iconResId;

					// The hash is taken from the file on disk, so it reflects whatever was written
					// to apkFile.
					String fileMd5 = FileHashUtils.md5Of(apkFile);

					DownloadState.downloading = false;
					DownloadState.stopped = false;
					String okStr = "";
					// With an expected hash the download is good only if it equals the file's
					// hash; without one it is good only if downloadType is "pushDown". E.g. an
					// empty expectedMd5 with downloadType "pushDown" succeeds without checking,
					// while both empty always fails.
					if (!TextUtils.isEmpty(expectedMd5) ? expectedMd5.equals(fileMd5)
							: !TextUtils.isEmpty(downloadType) && "pushDown".equals(downloadType)) {
						int titleId = ResourceHelper.getInstance(DownloadingService.this).getStringId("update_title_finish");
						okStr = getResources().getString(titleId);
						notification.tickerText = appName + okStr;
						remoteViews.setViewVisibility(contentViewId, View.VISIBLE);
						remoteViews.setViewVisibility(failureViewId, View.GONE);
						Intent installApkIntent = buildInstallIntent();
						// Tapping the finished notification opens the package installer on
						// apkFile.
						notification.contentIntent = PendingIntent.getActivity(DownloadingService.this, 1, installApkIntent, 0);
						// For updateType 1 the installer is opened directly without waiting for a
						// tap.
						if ((updateType == 1)) {
							startActivity(buildInstallIntent());
						}



					} else {

						// Failure shows the failure view instead of the content view; the file is
						// left in place.
						int strId = ResourceHelper.getInstance(DownloadingService.this).getStringId("update_dialog_down_failure");
						okStr = getResources().getString(strId);


						notification.tickerText = appName + okStr;
						remoteViews.setViewVisibility(contentViewId, View.GONE);
						remoteViews.setViewVisibility(failureViewId, View.VISIBLE);


					}


					notification.contentView = remoteViews;
					notificationManager.notify(0, notification);
					// Only this case unregisters the receiver and stops the service, so it ends
					// after one verified or failed attempt.
					unregisterNetReceiver();
					DownloadingService.this.stopSelf();
					break;
				// Progress redraw, e.g. progress 42 gives the title downloadingTitle + appName + "
				// 42%" with the current time beside it.
				case 2:
					remoteViews = new RemoteViews(getPackageName(), layoutId);
					remoteViews.setProgressBar(progressViewId, 100, progress, false);
					remoteViews.setTextViewText(titleViewId, downloadingTitle + appName + "  " + progress + "%");
					remoteViews.setTextViewText(timeViewId, currentTimeText());

					remoteViews.setImageViewResource(iconViewId, iconResId);
					remoteViews.setViewVisibility(progressViewId, View.VISIBLE);
					remoteViews.setViewVisibility(contentViewId, View.GONE);
					remoteViews.setViewVisibility(failureViewId, View.GONE);
					notification.contentView = remoteViews;

					notificationManager.notify(0, notification);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private int failureViewId;

	/**
	 * The file Uri is typed as an APK so the system installer handles it; FLAG_ACTIVITY_NEW_TASK
	 * is needed to start an activity from a Service context.
	 */
	private Intent buildInstallIntent() {
		
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");

		return intent; 
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Listens for the connectivity change action for as long as the service lives or until case 1
	 * unregisters it.
	 */
	private void registerNetReceiver() {
		try {
			netChangeReceiver = new NetChangeReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			registerReceiver(netChangeReceiver, intentFilter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void unregisterNetReceiver() {
		if ( netChangeReceiver != null ) unregisterReceiver(netChangeReceiver);
	}


}
