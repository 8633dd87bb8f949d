/*
 * Delivers push messages to PushMessageService by starting it with the message JSON in its "body"
 * extra, then checks what the service does with each one. In the background, a message becomes a
 * notification whose tap opens StartActivity. The test follows that Intent through StartActivity
 * and MainActivity to InformationActivity, and also checks the push log sent to the server. With
 * MainActivity as the running task, the tap goes to MainActivity directly. A message with a
 * download entry starts DownloadingService and posts no notification.
 */
package com.renlavel.intelligence.controller.service;

import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.briderel.update.DownloadingService;
import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.activity.information.InformationActivity;
import com.renlavel.intelligence.activity.welcome.StartActivity;
import com.renlavel.intelligence.contansts.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Push messages delivered to PushMessageService as the Umeng stand-in starts it. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobsTest {

    /**
     * Both fields are set again in setUp for each test; the manager's shadow lists what the
     * service posted.
     */
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the service with the message as its "body" extra, as the push SDK does. */
    private Notification deliver(String message) throws Exception {
        Intent intent = new Intent(app, PushMessageService.class).putExtra("body", message);
        Robolectric.buildService(PushMessageService.class, intent).create().startCommand(0, 1);
        // The notification is posted asynchronously, so the method waits until one exists and
        // returns the first. Each test delivers a single message, so that is the one just
        // delivered.
        waitUntil("the notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    private static Intent startedActivity(Class<?> type) {
        // Drains the application's queue of started activities until one of the given class turns
        // up. Activities started before it are consumed and skipped, and the result is null once
        // the queue is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void inTheBackgroundTheTapGoesThroughTheStartToItsTarget() throws Exception {
        StubServer server = AppTestSupport.server();
        // A message with extra.system set to "1" and an extra url. Its msg_id must end up in
        // AppConfig.lastPushMsgId.
        String message = "{\"msg_id\":\"m-1\",\"body\":{\"title\":\"红料资讯\",\"text\":\"今日头条已更新\"},"
                + "\"extra\":{\"system\":\"1\",\"url\":\"qmcai://xshl_hlzx\"}}";
        Notification notification = deliver(message);
        PendingIntent tap = notification.contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        Intent start = shadowOf(tap).getSavedIntent();
        // The tap starts StartActivity with pushPage set to "url" (the extra's key) and pushValue
        // set to its value. The type is "system", after the extra's other key.
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("url", start.getStringExtra("pushPage"));
        assertEquals("qmcai://xshl_hlzx", start.getStringExtra("pushValue"));
        assertEquals("system", start.getStringExtra("type"));
        assertEquals("m-1", AppConfig.lastPushMsgId);

        // The log request is sent apart from the notification, so it is waited for. The last one
        // is read, and its content is the title and the text joined with no separator.
        waitUntil("the push log", () -> !server.requests("push/log").isEmpty());
        Map<String, Object> log = server.requests("push/log").get(server.requests("push/log").size() - 1);
        assertEquals("红料资讯今日头条已更新", log.get("content"));
        assertEquals("1", log.get("type"));

        // The start screen hands the push target on to the main screen, which opens it.
        AppTestSupport.prefs("customFlagInfo").edit().putBoolean("firstInstall", false).commit();
        Robolectric.buildActivity(StartActivity.class, start).setup();
        // Runs the main looper 2000 ms ahead so the start screen's delayed work runs; only after
        // that has it started MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = startedActivity(MainActivity.class);
        assertEquals("qmcai://xshl_hlzx", main.getStringExtra("pushValue"));
        // Building MainActivity from that Intent makes it open the push target, which shows up as
        // a started InformationActivity.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(startedActivity(InformationActivity.class) != null);
    }

    @Test
    public void inTheForegroundAPictureMessageOpensTheMainScreen() throws Exception {
        // One running task with MainActivity as both base and top, so that for this test the app
        // counts as being in the foreground.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        task.topActivity = task.baseActivity;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // A message with extra.user, a picture under serverUrl, and a web page under serverUrl as
        // its url.
        String message = "{\"msg_id\":\"m-2\",\"body\":{\"title\":\"活动\",\"text\":\"限时五折\",\"img\":\""
                + AppConfig.serverUrl + "push/picture.png\"},\"extra\":{\"user\":\"1\",\"url\":\"" + AppConfig.serverUrl + "activity/page?id=2\"}}";
        Notification notification = deliver(message);
        // The notification keeps the title, and its tap goes to MainActivity directly, with the
        // url as pushValue and without passing through StartActivity.
        assertEquals("活动", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent main = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(AppConfig.serverUrl + "activity/page?id=2", main.getStringExtra("pushValue"));
    }

    @Test
    public void aDownloadMessageStartsTheUpdateInsteadOfANotification() throws Exception {
        String apk = AppConfig.serverUrl + "apk/app.apk";
        // The message has only an extra.download entry and no body, so there is no title or text
        // to show.
        Intent intent = new Intent(app, PushMessageService.class)
                .putExtra("body", "{\"msg_id\":\"m-3\",\"extra\":{\"download\":\"" + apk + "\"}}");
        Robolectric.buildService(PushMessageService.class, intent).create().startCommand(0, 1);
        // peekNextStartedService looks without consuming, which leaves the Intent for
        // getNextStartedService below to read its updateResponse extra.
        waitUntil("the update", () -> {
            Intent service = shadowOf(app).peekNextStartedService();
            return service != null && DownloadingService.class.getName().equals(service.getComponent().getClassName());
        });
        assertEquals(apk, ((com.briderel.update.UpdateResponse) shadowOf(app).getNextStartedService()
                .getParcelableExtra("updateResponse")).getDownLoadUrl());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // A download message must not post any notification.
        assertTrue(shown.isEmpty());
    }
}
