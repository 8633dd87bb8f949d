/*
 * Holds the static helpers that the Robolectric tests share. They reach the stub server and clear
 * the app's static session. They pump the main looper while the app's background requests finish.
 * They log users in through the same calls the login screens make. They walk from screen to screen
 * by building the Activity of each Intent a screen fires. Several helpers wait through waitUntil,
 * so a condition that never holds fails the test after 15 seconds instead of hanging.
 */
package com.renlavel.intelligence;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.payrequest.PayRequestHelper;
import app.request.AccountApi;
import app.util.AppUtils;
import app.util.JsonUtils;

import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.UserBean;
import com.renlavel.intelligence.model.UserInfoManager;

import com.renlavel.intelligence.activity.welcome.StartActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.pay.contansts.PayTypeManager;
import com.renlavel.intelligencea.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import roboguice.RoboGuice;

import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the tests share: the replacement server, the app's preferences and waiting for its background work. */
public final class AppTestSupport {

    /**
     * The class holds only static helpers, so no instance is made.
     */
    private AppTestSupport() {
    }

    public static StubServer server() {
        return StubServer.ensureStarted();
    }

    /** The app keeps its session in static fields, which outlive one test's application. */
    public static void resetSession() {
        // Without this, a login from an earlier test would still be in effect here.
        AppConfig.currentAccessToken = null;
        AppConfig.currentDeviceToken = null;
        AppConfig.sessionUserNo = null;
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (the app's requests run on background threads). */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is 15 s from the first call and is checked before each round.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever background work has posted to the main thread before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            // A null or false result keeps waiting. An exception from the condition ends the wait
            // and the test.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The short sleep gives background threads time between rounds.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the launcher screen and lets its 2 s delay pass; returns the screen that it opened. */
    public static Intent startAndOpenNext(Callable<Boolean> startupDone) throws Exception {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil("the start's requests", startupDone);
        // Advancing the looper clock by 2 s runs the delayed opening of the next screen without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity activity = start.get();
        // Robolectric removes the Intent it returns, so a second call would see the next one, or
        // null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            fail("the start opened no screen");
        }
        return next;
    }

    /**
     * A new account on the server (password "123456"), logged in. Returns its userNo.
     */
    public static String loginNewUser() {
        // A 139 prefix plus an 8-digit number from 10000000 to 99999999 gives an 11-digit mobile;
        // for example, nextInt 0 gives 13910000000.
        String mobile = "139" + (10000000 + new Random().nextInt(90000000));
        // The server is given the md5 of "123456", not the plain password.
        return login(server().addUser(mobile, AppUtils.md5("123456")));
    }

    /**
     * Logs a known user in: login/loginByToken, then the user saved in the userInfo preferences and
     * the pay types cached, as the login screens do.
     */
    public static String login(String userNo) {
        com.google.inject.Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
        // Logs in with a token that the server issues for this user, so no password is sent.
        String reply = injector.getInstance(AccountApi.class).loginByToken(userNo, server().issueAutoLoginToken(userNo));
        // The reply's result is itself JSON and is parsed a second time into the user.
        UserBean user = JsonUtils.fromJson(JsonUtils.fromJson(reply, ReturnBean.class).getResult(), UserBean.class);
        injector.getInstance(UserInfoManager.class).saveUserInfo(user);
        // The access token goes into the static session before the pay types are requested.
        AppConfig.currentAccessToken = user.getAccessToken();
        injector.getInstance(PayTypeManager.class).saveCachedPayTypes(injector.getInstance(PayRequestHelper.class).requestChargeMode());
        return userNo;
    }

    /** Builds the screen of this Intent as the host starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the Intent's component name. The caller's T must match it, or the
        // cast fails where the result is used.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Builds the screen that `from` started last, from the Intent it fired. */
    public static <T extends Activity> T openNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " opened no screen");
        }
        return open(next);
    }

    /** Tab `index` of the main screen (0 Home, 1 Match, 2 Mine), from the Intent that its tab host gives. */
    public static <T extends Activity> T tab(int index) throws Exception {
        // Only the Intent from TabHelper is used; the tab host itself is never built.
        return open(TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), index));
    }

    /** Taps row `row` of the Mine tab's menu (0 orders, 1 account detail) and builds the screen it opens. */
    public static <T extends Activity> T fromMineTab(int row) throws Exception {
        Activity mine = tab(2);
        clickRow(mine, R.id.personl_recycleView, row);
        return openNext(mine);
    }

    /**
     * Builds the recharge screen that `from` opened and pays its first amount; the pay stand-in
     * answers unpaid. Returns the title of the popup that the status check ends in.
     */
    public static String rechargeUnpaid(Activity from) throws Exception {
        Activity pay = openNext(from);
        // The first amount is picked before the pay button is pressed.
        pay.findViewById(R.id.firstRadioButton).performClick();
        pay.findViewById(R.id.payButton).performClick();
        // This is null until a popup exists, and otherwise is that popup's title view.
        Callable<TextView> title = () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null ? null
                : (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.titleTv);
        // The wait ends only when a popup exists and its title has text.
        waitUntil("the recharge's end", () -> title.call() != null && title.call().length() > 0);
        return title.call().getText().toString();
    }

    /**
     * Ends the countdown threads that screens start (SMS codes, live scores, plan deadlines; up to
     * hours long): their ticks would otherwise reach the main looper while the next test sets up.
     */
    public static void stopCountdowns() {
        // Every live thread's stack is scanned, and a thread running code of a CountDown class in
        // that package is interrupted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith("com.renlavel.intelligence.controller.service.CountDown")) {
                    thread.interrupt();
                    // One matching frame is enough, so each thread is interrupted once.
                    break;
                }
            }
        }
    }

    /** Lays the screen out and taps row `position` of its RecyclerView `listId`. */
    public static void clickRow(Activity activity, int listId, int position) {
        // Idling first lets the list lay out. A row that is not laid out has no view holder, and
        // the lookup then fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The text of the last toast (ToastUtil shows its text in a custom TextView). */
    public static String toast() {
        // Returns null when no toast has been shown. The cast relies on the toast's view being
        // that TextView.
        return ShadowToast.getLatestToast() == null ? null
                : String.valueOf(((TextView) ShadowToast.getLatestToast().getView()).getText());
    }
}
