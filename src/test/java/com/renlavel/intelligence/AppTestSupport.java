package com.renlavel.intelligence;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.renlavel.intelligence.activity.welcome.StartActivity;
import com.renlavel.intelligence.contansts.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the tests share: the replacement server, the app's preferences and waiting for its background work. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static StubServer server() {
        return StubServer.ensureStarted();
    }

    /** The app keeps its session in static fields, which outlive one test's application. */
    public static void resetSession() {
        AppConfig.currentPlatformUrl = null;
        AppConfig.currentCmsUrl = null;
        AppConfig.cachedSourceAlt = null;
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (the app's requests run on background threads). */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Starts the launcher screen and lets its 2 s delay pass; returns the screen that it opened. */
    public static Intent startAndOpenNext(Callable<Boolean> startupDone) throws Exception {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil("the start's requests", startupDone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity activity = start.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            fail("the start opened no screen");
        }
        return next;
    }
}
