/*
 * Each screen is built by Robolectric from the Intent the screen before it started, so the test
 * follows the program's own chain of Intents rather than opening screens directly. The launch step
 * counts as done once a home icon setting is stored, and the Home tab's activity is built by hand
 * from the Intent its tab spec keeps.
 */
package com.renlavel.intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.activity.home.TabIndexActivity;
import com.renlavel.intelligence.activity.welcome.GuideActivity;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start: a first start shows the guide, its last page opens the main screen with
 * its three tabs, and a PNG of that screen is written to target/main-screen.png; the tab that it
 * shows first, the Home tab, is written to target/home-tab.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgramTest {

    @Test
    public void firstStartShowsTheGuideThenTheMainScreen() throws Exception {
        AppTestSupport.server();
        // Waits until a non-empty top icon setting is stored, then hands back the Intent of the
        // screen the start opened next.
        Intent next = AppTestSupport.startAndOpenNext(
                () -> !AppTestSupport.prefs("formatSetting").getString("formatSettingTopIcon", "").isEmpty());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The start clears firstInstall, the same flag StartupJobsTest presets to false before its
        // own starts.
        assertTrue(!AppTestSupport.prefs("customFlagInfo").getBoolean("firstInstall", true));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        View turn = guide.findViewById(R.id.turnBtn);
        ((ViewPager) guide.findViewById(R.id.guideViewPager)).setCurrentItem(2);
        // Page index 2 is the third guide page; the turn button is checked visible there before it
        // is clicked.
        assertEquals(View.VISIBLE, turn.getVisibility());
        turn.performClick();
        // The click only records the started Intent in the guide's shadow; the main screen is then
        // built from that Intent.
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabHost tabs = (TabHost) activity.findViewById(R.id.tabhost);
        // Under Robolectric the tabs are kept by its TabHost shadow, not drawn in the TabWidget.
        for (String tag : new String[]{"first", "second", "fourth"}) {
            assertNotNull(tag, shadowOf(tabs).getSpecByTag(tag));
        }
        assertEquals("first", tabs.getCurrentTabTag());
        writeScreen(activity.getWindow().getDecorView(), new File("target/main-screen.png"));

        // The shadow keeps the first tab's Intent (TabHelper.createTabIntent) without starting it: start it here.
        Intent first = shadowOf(shadowOf(tabs).getSpecByTag(tabs.getCurrentTabTag())).getContentAsIntent();
        assertEquals(TabIndexActivity.class.getName(), first.getComponent().getClassName());
        // Activities built from here on get a screen 1800dp high, so the Home tab is laid out and
        // drawn at that height.
        RuntimeEnvironment.setQualifiers("h1800dp");
        TabIndexActivity home = Robolectric.buildActivity(TabIndexActivity.class, first).setup().get();
        AppTestSupport.waitUntil("the home sections", () -> ((ListView) home.findViewById(R.id.hotInfoListView)).getCount() > 0
                && ((GridView) home.findViewById(R.id.recommendInfoGridView)).getAdapter() != null);
        // Runs the main looper's tasks due within the next 100 ms of Robolectric's paused clock,
        // so work queued after the lists filled has run before the drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        writeScreen(home.getWindow().getDecorView(), new File("target/home-tab.png"));
    }

    /**
     * Draws the view at its current laid-out size, so it needs a non-zero width and height or
     * createBitmap throws; PNG is lossless, so the quality 100 has no effect, and the file's
     * directory must already exist or the stream cannot be opened.
     */
    private static void writeScreen(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
