/*
 * Each test reruns the app start, builds the Home tab from TabHelper's intent for tab 0 and waits
 * until the server's data fills the lists and banner. Most checks tap a view and read the activity
 * that was asked to start, through next(). setUp clears the server-side session and waits until
 * the start has stored the top icons; tearDown stops countdowns. The alert tests rely on the
 * pop-up messages that the start stores in the "popInfoState" preferences, which the tab reads
 * when it is created.
 */
package com.renlavel.intelligence.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.analysis.AnalysisJobsTest;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.activity.tuijian.DataRecommendListActivity;
import com.renlavel.intelligence.activity.tuijian.ExpertMoreActivity;
import com.renlavel.intelligence.activity.tuijian.ExpertRecommendDetailActivity;
import com.renlavel.intelligence.component.ImageTextDialog;
import com.renlavel.intelligence.component.SimpleConfirmDialog;
import com.renlavel.intelligence.component.mzbanner.MZBannerView;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligence.model.home.HomeDataRecommendBean;
import com.renlavel.intelligencea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.FileUtil;

import roboguice.RoboGuice;

import java.time.Duration;
import java.io.FileOutputStream;

/** The Home tab, created from the intent that MainActivity's tab host gives it, after the start stored its icons. */
@RunWith(RobolectricTestRunner.class)
public class TabIndexActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        // A 2000 dp tall screen gives the home page room to lay out its sections.
        RuntimeEnvironment.setQualifiers("h2000dp");
        // The start is finished once the top icons are stored, which the home grid reads.
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("formatSetting").contains("formatSettingTopIcon"));
    }

    static TabIndexActivity open() throws Exception {
        Intent tab = TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 0);
        TabIndexActivity home = Robolectric.buildActivity(TabIndexActivity.class, tab).setup().get();
        // The home's sections load from the server after creation; three hot news rows, one hot
        // match and two banner pages mean all have arrived.
        AppTestSupport.waitUntil("the home data", () -> list(home, R.id.hotInfoListView).getCount() == 3
                && list(home, R.id.hotMatchListView).getCount() == 1 && banner(home).getAdapter().getCount() == 2);
        return home;
    }

    static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    static ViewPager banner(Activity a) {
        // The banner's pages live in the ViewPager that is MZBannerView's first child.
        return (ViewPager) ((MZBannerView) a.findViewById(R.id.mzBannerView)).getChildAt(0);
    }

    static View row(ListView list, int i) {
        // The list is laid out at 1080 px wide and its own measured height, so getChildAt returns
        // a built row; i counts laid-out children from the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    static Intent next(Activity a) {
        // Each call takes the next queued start, so successive calls return the activities started
        // in click order, and null once none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopCountdowns();
    }

    @Test
    public void theHomeShowsTheServersDataAndEachTapOpensItsScreen() throws Exception {
        TabIndexActivity home = open();
        assertEquals("英超前瞻：曼城主场迎战利物浦", ((TextView) row(list(home, R.id.hotInfoListView), 0).findViewById(R.id.zxItemTitle)).getText().toString());
        assertEquals("今日精选赛事，数据模型推荐", ((TextView) home.findViewById(R.id.explain_text)).getText().toString());
        assertEquals("68%", ((TextView) home.findViewById(R.id.hit_rate)).getText().toString());

        home.findViewById(R.id.rate_layout).performClick();
        assertTrue(next(home).getStringExtra("linkUrl").endsWith("h5/performance.html"));

        home.findViewById(R.id.moreBtn).performClick();
        assertEquals("com.renlavel.intelligence.activity.information.InformationActivity", next(home).getComponent().getClassName());

        banner(home).getChildAt(0).performClick();
        Intent page = next(home);
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl").endsWith("h5/worldcup.html"));

        GridView icons = (GridView) home.findViewById(R.id.marketGridView);
        assertEquals("新人礼包", ((TextView) icons.getAdapter().getView(3, null, icons).findViewById(R.id.name)).getText().toString());
        icons.getAdapter().getView(3, null, icons).performClick();
        // The test is logged out at this point, so this icon leads to the login screen.
        assertEquals(UserLoginActivity.class.getName(), next(home).getComponent().getClassName());
        icons.getAdapter().getView(0, null, icons).performClick();
        assertTrue(next(home).getStringExtra("linkUrl").endsWith("h5/zqzlk.html"));

        // Logged in, the hot match shows its seven pages.
        AppTestSupport.loginNewUser();
        ListView matches = list(home, R.id.hotMatchListView);
        // After a login the hot match row opens the analysis screen with the event, the lottery id
        // and the page to show first.
        matches.performItemClick(row(matches, 0), 0, 0);
        Intent analysis = next(home);
        assertEquals("201901021002|6|1", analysis.getStringExtra("event") + "|" + analysis.getStringExtra("lottId") + "|"
                + analysis.getIntExtra("defaultIndex", -1));
        // One expected text per page, in PAGES order: live, recommendation, head-to-head, league,
        // European odds, Asian handicap, Betfair.
        AnalysisJobsTest.showsSevenPages(AppTestSupport.open(analysis), "VS|01-02 03:45", "推荐指数: 5", "巴萨 5:1 皇马", "马竞",
                "威廉希尔|1.80|3.80|4.20|1.75|3.90|4.40", "威廉希尔|0.95|半/一|0.90|0.92|半/一|0.93", "必发总成交量：2275322");
    }

    @Test
    public void theExpertAndSmartSectionsShowTheServersDataAndOpenTheirScreens() throws Exception {
        TabIndexActivity home = open();
        GridView experts = (GridView) home.findViewById(R.id.exportGridView);
        ListView plans = list(home, R.id.recommendRecycleView);
        GridView channels = (GridView) home.findViewById(R.id.recommendInfoGridView);
        AppTestSupport.waitUntil("the expert sections", () -> experts.getAdapter() != null && plans.getAdapter() != null
                && channels.getAdapter() != null);
        assertEquals(6, experts.getAdapter().getCount()); // five experts and "more"
        View expert = experts.getAdapter().getView(0, null, experts);
        assertEquals("老炮说球", ((TextView) expert.findViewById(R.id.expertNameView)).getText().toString());
        expert.performClick();
        Intent more = next(home);
        assertEquals(ExpertMoreActivity.class.getName(), more.getComponent().getClassName());
        // Tapping the first expert opens the experts screen with slideIndex 1.
        assertEquals(1, more.getIntExtra("slideIndex", -1));
        // Grid position 5 is the "more" cell after the five experts; it opens the expert tab.
        experts.getAdapter().getView(5, null, experts).performClick();
        assertEquals(TabExpertActivity.class.getName(), next(home).getComponent().getClassName());

        assertEquals(5, plans.getCount());
        View plan = row(plans, 0);
        assertEquals("英超焦点：曼联主场稳胆", ((TextView) plan.findViewById(R.id.planTitleView)).getText().toString());
        plan.performClick();
        Intent detail = next(home);
        assertEquals(ExpertRecommendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R1001", detail.getStringExtra("recommendId"));

        assertEquals(3, channels.getAdapter().getCount());
        View channel = channels.getAdapter().getView(1, null, channels);
        assertEquals("美式概率模型", ((TextView) channel.findViewById(R.id.recommendChannelView)).getText().toString());
        channel.performClick();
        Intent list = next(home);
        assertEquals(DataRecommendListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("C002", ((HomeDataRecommendBean) list.getParcelableExtra("HomeDataRecommendBean")).getExpertId());
    }

    @Test
    public void pullingDownReloadsAndBackTwiceLeaves() throws Exception {
        TabIndexActivity home = open();
        int before = AppTestSupport.server().requests("mldata/homePageMatch").size();
        View v = home.findViewById(R.id.smoothRefreshLayout);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Four touches 10 ms apart at x 100: y goes 100, 250, 400, 400 (100 + 300 * min(i, 2)
            // / 2). That is a 300 px pull down, then release, which should send a new match
            // request.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, 100 + 300 * Math.min(i, 2) / 2, 0));
        }
        AppTestSupport.waitUntil("the reload", () -> AppTestSupport.server().requests("mldata/homePageMatch").size() > before);

        home.onBackPressed();
        // The first back press only shows the toast and leaves the activity open; the second one
        // finishes it.
        assertEquals("再按一次退出程序", AppTestSupport.toast());
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHomesAlertShowsIsMarkedReadAndItsFloatingBannerOpensItsLink() throws Exception {
        // A new user has not read the home's alert yet; the start stores it for them.
        AppTestSupport.loginNewUser();
        // After login the start runs again, so the stored alert is the new user's unread welcome
        // message.
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("popInfoState").getString("alertPopMsg", "").contains("欢迎使用"));
        TabIndexActivity home = open();
        // The test reads the pop-up window of the SimpleConfirmDialog that the activity's
        // RoboGuice injector provides.
        PopupWindow pop = RoboGuice.getInjector(home).getInstance(SimpleConfirmDialog.class).getPopupWindow();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        assertEquals("欢迎使用", ((TextView) content.findViewById(R.id.windowTopString)).getText().toString());
        content.findViewById(R.id.dialog_only_ok).performClick();
        // OK stores homeMsgState "1" at once; the read mark for alert 1001 reaches the server
        // later, so that request is waited for.
        assertEquals("1", AppTestSupport.prefs("popInfoState").getString("homeMsgState", ""));
        AppTestSupport.waitUntil("the read mark", () -> AppTestSupport.server().requests("message/updateAlertMsg2Read")
                .stream().anyMatch(q -> "1001".equals(q.get("id"))));

        View floating = home.findViewById(R.id.floatingFrameLayout);
        assertEquals(View.VISIBLE, floating.getVisibility());
        // The floating banner's icon opens its link in the action detail screen.
        floating.findViewById(R.id.float_frame_icon).performClick();
        Intent page = next(home);
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl").endsWith("h5/ptlz.html"));
    }

    @Test
    public void scrollingMovesTheFloatingBannerAsideUntilThePageStopsAndATitleTapShowsNothing() throws Exception {
        AppTestSupport.waitUntil("the floating banner's alert",
                () -> AppTestSupport.prefs("popInfoState").getString("alertPopMsg", "").contains("ptlz"));
        // A shorter 640 dp screen lets the home page scroll.
        RuntimeEnvironment.setQualifiers("h640dp");
        TabIndexActivity home = open();
        View floating = home.findViewById(R.id.floatingFrameLayout);
        assertEquals(View.VISIBLE, floating.getVisibility());

        ((ScrollView) home.findViewById(R.id.homeNestedScrollView)).scrollTo(0, 400);
        // Scrolling hides the banner at once. It stays hidden 700 ms after the scroll and is
        // visible again by 900 ms.
        assertEquals(View.GONE, floating.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.GONE, floating.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, floating.getVisibility());

        int toasts = ShadowToast.shownToastCount();
        home.findViewById(R.id.topLayout).performClick();
        // A tap on the title bar shows no toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void anImageAndTextAlertShowsItsLinkAndButtonBelowThePicture() throws Exception {
        // The server sends no image-and-text alert for the home page: once the start has stored the
        // server's, the test stores its own in their place, with its picture in the pop-up cache.
        AppTestSupport.waitUntil("the start's alerts", () -> AppTestSupport.prefs("popInfoState").contains("homeMsgState"));
        // The picture goes into the pop-up cache folder under the last part of the alert's
        // pictureUrl, so the dialog can find it there.
        try (FileOutputStream out = new FileOutputStream(FileUtil.getCachePath(RuntimeEnvironment.getApplication(), "/popwindow/") + "gift.png")) {
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // homeMsgState "0" marks the stored alert as unread, so the tab shows it when it is
        // created.
        AppTestSupport.prefs("popInfoState").edit().putString("homeMsgState", "0").putString("alertPopMsg", "[{\"id\":\"7001\","
                + "\"location\":\"home\",\"businType\":\"1\",\"dataType\":\"2\",\"type\":\"2\",\"content\":\"新人礼包已到账\","
                + "\"buttonName\":\"查看详情\",\"url\":\"http://localhost/h5/ptlz.html\",\"pictureUrl\":\"http://localhost/gift.png\"}]").commit();
        TabIndexActivity home = open();
        AppTestSupport.waitUntil("the pop-up", RoboGuice.getInjector(home).getInstance(ImageTextDialog.class)::isShowing);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The pop-up's window takes the focus, so that the back key reaches it and closes it.
        assertEquals(0, ((WindowManager.LayoutParams) content.getRootView().getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        Rect shown = new Rect();
        View button = content.findViewById(R.id.dialog_bottom_btn);
        // The button's visible rectangle must be as tall as the button, so the picture does not
        // push it off the screen or clip it.
        assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
        View link = content.findViewById(R.id.dialog_bottom_text);
        assertTrue(link.getHeight() > 0);
        link.performClick();
        assertTrue(next(home).getStringExtra("linkUrl").endsWith("h5/ptlz.html"));
    }
}
