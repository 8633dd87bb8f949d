/*
 * Covers the news screen's tabs and the activity list against the AppTestSupport server. The news
 * test reads tab titles from the SmartTabLayout strip through tabs() and fetches the first page's
 * URL to check the server's content. It then edits the tab order in TabPickView and checks that
 * both the strip and the pager follow the new order. The activity test checks that the list loads,
 * that a pull requests it again, and that a row opens ActionDetailActivity with its link. idle()
 * advances the main looper by 300 ms, so work posted with short delays runs before the next check.
 */
package com.renlavel.intelligence.activity.information;

import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.component.TabPickView;
import com.renlavel.intelligence.component.tablayout.SmartTabLayout;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import stubserver.StubServer;

/** The news tabs and the activity list, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {

    private static List<String> tabs(SmartTabLayout layout) {
        // The first child of the tab layout is the strip, which holds one TextView per tab in
        // display order.
        ViewGroup strip = (ViewGroup) layout.getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void newsTabsShowTheServersPagesInThePickedOrder() throws Exception {
        AppTestSupport.server();
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        SmartTabLayout tabLayout = info.findViewById(R.id.tab_layout);
        ViewPager pager = info.findViewById(R.id.viewpager);
        assertEquals(Arrays.asList("头条", "足球", "竞彩", "爆料"), tabs(tabLayout));   // sorted by move

        String url = shadowOf((WebView) pager.getChildAt(0).findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConfig.serverUrl + "news/page?categoryId=1&version="));
        // Fetches the same URL the WebView loaded, so the check is on what the server serves for
        // categoryId=1: the expected headline is present and the other text is not.
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains("欧冠淘汰赛抽签结果出炉") && !page.contains("皇马"));
        }

        // Edit in the picker: remove 足球, move 爆料 to the front, add 足球 back at the end.
        TabPickView picker = info.findViewById(R.id.tab_picker);
        info.findViewById(R.id.tab_picker_open).performClick();
        idle();
        assertEquals(View.VISIBLE, picker.getVisibility());
        // Picker children by index: 0 is the header row, whose second child toggles edit and done;
        // 1 holds the picked tabs and 3 the tabs that can be added.
        RecyclerView mine = (RecyclerView) picker.getChildAt(1);
        RecyclerView more = (RecyclerView) picker.getChildAt(3);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();    // 编辑
        assertTrue(picker.isEditing());
        // In edit mode, clicking picked tab 1 removes 足球, which leaves 头条, 竞彩 and 爆料.
        mine.getChildAt(1).performClick();
        idle();
        // Moving index 2 to index 0 gives 爆料, 头条, 竞彩; clicking the first extra tab then appends
        // 足球, giving the order asserted below.
        assertTrue(picker.moveTab(2, 0));
        idle();
        more.getChildAt(0).performClick();
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();    // 完成
        idle();
        assertEquals(Arrays.asList("爆料", "头条", "竞彩", "足球"), tabs(tabLayout));
        assertEquals("爆料", pager.getAdapter().getPageTitle(0));

        // Picking a tab closes the picker and switches the pager.
        mine.getChildAt(3).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, picker.getVisibility());
        ViewGroup page = (ViewGroup) pager.getChildAt(pager.getChildCount() - 1);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().contains("categoryId="));
    }

    @Test
    public void activityListComesFromTheServerRefreshesAndOpensARow() throws Exception {
        StubServer server = AppTestSupport.server();
        // Counts the earlier requests first, because the refresh check below is relative to this
        // number.
        int before = server.requests("activity/activityList").size();
        ActionActivity action = Robolectric.buildActivity(ActionActivity.class).setup().get();
        ListView list = action.findViewById(R.id.activityList);
        waitUntil("the activity list", () -> list.getAdapter().getCount() == 2);
        assertEquals("活动", ((TextView) action.findViewById(R.id.centerTopTitle)).getText().toString());

        View refresh = action.findViewById(R.id.smoothRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // A manual pull: down at y=10, a move to 300 and up at 400, across 100 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // before + 2 means one request for the first load and one for the pull; waiting for
        // isRefreshing to clear as well ensures the refresh has ended.
        waitUntil("the refresh", () -> server.requests("activity/activityList").size() == before + 2
                && !action.smoothRefreshLayout.isRefreshing());

        // Row 1 is the second activity from the server; clicking its layout starts
        // ActionDetailActivity with the id=2 page as linkUrl.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("连红专家限时五折", ((TextView) row.findViewById(R.id.textActivityListTitle)).getText().toString());
        row.findViewById(R.id.activityListLayout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.serverUrl + "activity/page?id=2", next.getStringExtra("linkUrl"));
    }
}
