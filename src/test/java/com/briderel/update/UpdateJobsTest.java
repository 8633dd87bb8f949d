/*
 * Runs the in-app update end to end against StubServer. A test publishes a version, reaches
 * UpdateActivity from the Mine tab, taps the button and runs DownloadingService by hand. It then
 * reads the outcome from the notification with id 0. publishVersion takes the version, a forced
 * flag and an md5. With forced set to 1, the close icon is hidden and the screen stays open after
 * a failure. With a null md5, the published md5 matches the served file, as the first test's hash
 * check shows. tearDown puts back 1.1.16 so no later test is offered an update.
 */
package com.briderel.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.activity.home.TabMineActivity;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligencea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;
import updateutils.ApkFileUtils;
import updateutils.FileHashUtils;

/** The in-app update: the version check, UpdateActivity, the download and its md5 check. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        // resetSession clears the static session fields that earlier tests left behind.
        server = AppTestSupport.server();
        AppTestSupport.resetSession();
        RuntimeEnvironment.setQualifiers("h900dp");
    }

    @After
    public void tearDown() {
        server.publishVersion("1.1.16", 0, null);
    }

    /** From the Mine tab's "update" row to UpdateActivity, as the user gets there. */
    private UpdateActivity openUpdateFromMineTab() throws Exception {
        TabMineActivity mine = Robolectric.buildActivity(TabMineActivity.class,
                TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        // Row 2 of the Mine menu is the update entry. The version check runs in the background, so
        // the test waits until it starts a screen.
        AppTestSupport.clickRow(mine, R.id.personl_recycleView, 2);
        // A one-element array lets the lambda hand the started Intent back.
        Intent[] next = new Intent[1];
        AppTestSupport.waitUntil("the version check", () -> (next[0] = shadowOf(mine).getNextStartedActivity()) != null);
        assertEquals(UpdateActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(UpdateActivity.class, next[0]).setup().get();
    }

    /** Runs the service that the button started and returns the ticker of its last notification. */
    private String download(UpdateActivity update) throws Exception {
        update.findViewById(R.id.okButton).performClick();
        Intent service = shadowOf(update).getNextStartedService();
        assertEquals(DownloadingService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records a started service, so the service is built here and given its
        // start command.
        Robolectric.buildService(DownloadingService.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) update.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is done when the state flag clears and notification 0 has moved past its
        // 准备下载 ticker.
        AppTestSupport.waitUntil("the download", () -> !DownloadState.downloading
                && shadowOf(manager).getNotification(0) != null
                && !String.valueOf(shadowOf(manager).getNotification(0).tickerText).endsWith("准备下载"));
        return String.valueOf(shadowOf(manager).getNotification(0).tickerText);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedCheckedAndInstalled() throws Exception {
        server.publishVersion("1.2.0", 0, null);
        UpdateActivity update = openUpdateFromMineTab();
        assertEquals("1.2.0", ((TextView) update.findViewById(R.id.updateVersion)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.updateCloseIcon).getVisibility());

        assertTrue(download(update).endsWith("下载完成，点击安装"));
        File apk = ApkFileUtils.getApkFile(update);
        // The file on disk must hash to the md5 carried by the update reply.
        assertEquals(update.updateResponse.getMd5Str(), FileHashUtils.md5Of(apk));
        assertTrue(update.isFinishing());
        // The APK stays in the app's own directory, which needs no permission; the install offer opens it
        // by its file:// address, which a device accepts only from an app that targets below SDK 24.
        assertTrue(apk.getPath().startsWith(update.getExternalFilesDir(null).getPath()));
        NotificationManager manager = (NotificationManager) update.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(Uri.fromFile(apk), shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getData());
        assertTrue(update.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N);
    }

    @Test
    public void aForcedUpdateWithAWrongMd5ShowsTheFailure() throws Exception {
        // This is a forced update whose published md5 cannot match the download.
        server.publishVersion("1.2.0", 1, "0123456789abcdef0123456789abcdef");
        UpdateActivity update = openUpdateFromMineTab();
        assertEquals(View.GONE, update.findViewById(R.id.updateCloseIcon).getVisibility());

        assertTrue(download(update).endsWith("下载失败"));
        // A forced update keeps its screen open.
        assertTrue(!update.isFinishing());
    }

    @Test
    public void theMainScreenDownloadsANewerVersionSilently() throws Exception {
        server.publishVersion("1.2.0", 0, null);
        // Creating the main screen on its own must start the download in the background, with no
        // screen in between.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] service = new Intent[1];
        AppTestSupport.waitUntil("the silent download", () -> (service[0] = shadowOf(main).getNextStartedService()) != null);
        assertEquals(DownloadingService.class.getName(), service[0].getComponent().getClassName());
        assertTrue(service[0].getBooleanExtra("isSilentDownload", false));
    }
}
