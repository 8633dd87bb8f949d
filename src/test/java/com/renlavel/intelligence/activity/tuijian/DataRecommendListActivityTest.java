/*
 * Drives DataRecommendListActivity under Robolectric against the test server that
 * AppTestSupport.server() returns. The first test opens a channel from a HomeDataRecommendBean
 * extra and waits for the hit record and both tab lists. It then pages the history list with
 * loadMore, subscribes and unsubscribes while checking the account on the server, and follows the
 * explanation link. The second test opens the channel from the home tab's grid and reads the
 * resume and pause records the app writes to files. That test checks that the page record carries
 * the session id of the session record. Both tests reset the session before they open anything.
 */
package com.renlavel.intelligence.activity.tuijian;

import static com.renlavel.intelligence.AppTestSupport.server;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.analyse.utils.FileUtils;
import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.home.TabIndexActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.model.home.HomeDataRecommendBean;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A smart-recommendation channel: hit record, current and history pages, subscribe and unsubscribe, the explanation. */
@RunWith(RobolectricTestRunner.class)
public class DataRecommendListActivityTest {

    /**
     * Casts to TextView, so the id must name a TextView in the activity's content; an id the
     * screen lacks ends in a NullPointerException at getText.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list of a tab page (0 current, 1 history). */
    private static RecyclerView list(DataRecommendListActivity a, int tab) {
        // refreshLayouts is indexed by tab, so only 0 and 1 are valid here. Each page holds its
        // own dataListView, which is why the lookup starts from the page and not from the
        // activity.
        return (RecyclerView) a.refreshLayouts[tab].findViewById(R.id.dataListView);
    }

    @Test
    public void channelPagesAndSubscription() throws Exception {
        server();
        AppTestSupport.resetSession();
        String userNo = AppTestSupport.loginNewUser();
        HomeDataRecommendBean channel = new HomeDataRecommendBean();
        // Type "2" comes back at the end of the test as the "&type=2" the explanation link
        // carries.
        channel.setType("2");
        channel.setTitle("美式概率模型");
        channel.setExpertId("C002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataRecommendListActivity.class)
                .putExtra("HomeDataRecommendBean", channel);
        // setup() runs create, start and resume, so the screen's first requests are already on
        // their way when it returns.
        ActivityController<DataRecommendListActivity> screen = Robolectric.buildActivity(DataRecommendListActivity.class, intent).setup();
        DataRecommendListActivity a = screen.get();
        // The answers arrive asynchronously, so every check on loaded data first waits for a
        // visible result. The recent-record text is the first sign that the channel data has come
        // in.
        waitUntil("the channel", () -> "近10中7".equals(text(a, R.id.recentAchievementsView)));
        assertEquals("8", text(a, R.id.hitRightView));
        assertEquals("/10", text(a, R.id.hitTotalView));
        assertEquals("70", text(a, R.id.hitRateView));
        // The hit-rate grid has 10 cells, the same 10 as the total shown in "/10".
        assertEquals(10, ((android.widget.GridView) a.findViewById(R.id.hitRateRecycleView)).getAdapter().getCount());
        // The current page's 3 rows are there once the channel arrives, but the history tab loads
        // separately and must be waited for.
        assertEquals(3, list(a, 0).getAdapter().getItemCount());
        waitUntil("the history", () -> list(a, 1).getAdapter().getItemCount() == 10);
        // Each loadMore asks for the next history page. The second page adds 3 to the first 10,
        // giving 13. A third call finds nothing more and only shows the last-page toast.
        a.loadMore();
        waitUntil("the second page", () -> list(a, 1).getAdapter().getItemCount() == 13);
        a.loadMore();
        waitUntil("the last page", () -> "已至尾页".equals(AppTestSupport.toast()));
        // Pausing and resuming reloads the history from page 1, so the list drops back from 13 to
        // 10 rows instead of keeping the extra page.
        screen.pause().resume();
        waitUntil("the history again from page 1", () -> list(a, 1).getAdapter().getItemCount() == 10);

        // Subscribing puts the channel type "2" into the account's followMatch on the server, and
        // unsubscribing empties it. For that reason, both the button text and the server state are
        // checked after each click.
        assertEquals("订阅", text(a, R.id.subcribeBtn));
        a.findViewById(R.id.subscribeLayout).performClick();
        waitUntil("the subscription", () -> "已订阅".equals(text(a, R.id.subcribeBtn)));
        assertEquals("2", server().account(userNo).get("followMatch"));
        a.findViewById(R.id.subscribeLayout).performClick();
        waitUntil("the unsubscription", () -> "订阅".equals(text(a, R.id.subcribeBtn)));
        assertEquals("", server().account(userNo).get("followMatch"));

        a.findViewById(R.id.hitParameterDetailLayout).performClick();
        // The explanation link opens ActionDetailActivity with the hit-rate detail URL plus the
        // channel's type.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.HIT_RATE_DETAIL_URL + "&type=2", page.getStringExtra("linkUrl"));
    }

    @Test
    public void aVisitRecordsItsPageInTheSessionItOpens() throws Exception {
        server();
        AppTestSupport.resetSession();
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("formatSetting").contains("formatSettingTopIcon"));
        TabIndexActivity home = Robolectric.buildActivity(TabIndexActivity.class,
                TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        GridView channels = (GridView) home.findViewById(R.id.recommendInfoGridView);
        waitUntil("the channels", () -> channels.getAdapter() != null);
        // Clicking the second grid cell starts the channel screen. That Intent is used to build
        // the screen, and pause() makes it write its pause record.
        channels.getAdapter().getView(1, null, channels).performClick();
        Robolectric.buildActivity(DataRecommendListActivity.class, shadowOf(home).getNextStartedActivity()).setup().pause();

        // resumeanalyse.text holds records separated by ';'. The first is the session's and the
        // second is the page's, so the order in which they were written is part of what is
        // checked.
        String[] resumes = FileUtils.readFile(home, "resumeanalyse.text").split(";");
        JSONObject session = JSON.parseObject(resumes[0]);
        JSONObject page = JSON.parseObject(resumes[1]);
        assertEquals("zntj", page.getString("resumepageflag"));
        // The id must not be empty; otherwise the equality checks below would also pass on two
        // empty values.
        assertFalse(page.getString("session_id").isEmpty());
        assertEquals(session.getString("session_id"), page.getString("session_id"));
        // The pause record must carry the same session id, which ties the resume and the pause of
        // one visit together.
        assertEquals(page.getString("session_id"),
                JSON.parseObject(FileUtils.readFile(home, "pauseanalyse.text")).getString("session_id"));
    }
}
