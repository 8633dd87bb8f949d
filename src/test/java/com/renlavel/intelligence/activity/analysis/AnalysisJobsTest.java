/*
 * Each test reaches the analysis screen the way a user does: open() finds the match's row in the
 * Match tab's list, clicks it, takes the activity that starts next and taps one of the seven page
 * tabs by its label. The text helpers flatten view trees into strings with "|" after each
 * TextView's text, so expected values read like "威廉希尔|0.95|半/一". listText forces a measure and
 * layout, so a RecyclerView builds its rows before they are read. setUp clears the shared session
 * and company filter and fixes the screen size. tearDown stops the countdowns. showsSevenPages is
 * public because the home tab test also uses it.
 */
package com.renlavel.intelligence.activity.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.home.TabMatchActivity;
import com.renlavel.intelligence.activity.order.DataOrderDetailActivity;
import com.renlavel.intelligence.activity.order.OrderListActivity;
import com.renlavel.intelligence.activity.order.PersonAccountDetailActivity;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;

import dialog.InputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The match analysis screen, opened by a row of the Match tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {
    /**
     * Event ids of the two matches the tests open; open() compares them with each list row's
     * getEvent().
     */
    static final String EPL = "201901011001";
    static final String LIGA = "201901021002";

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        // The stored company filter narrows the European odds list, so it is emptied before each
        // test for the full list.
        AppTestSupport.prefs("companyFilter").edit().clear().commit();
        // A fixed 400 x 900 dp screen gives the header, bar and bottom-bar position checks one
        // known layout to measure against.
        RuntimeEnvironment.setQualifiers("w400dp-h900dp");
    }

    /** Taps the Match tab's row of this event, builds the analysis screen that it opens and turns to `page`. */
    static ZqAnalysisActivity open(String event, int page) throws Exception {
        TabMatchActivity tab = AppTestSupport.tab(1);
        ExpandableListView list = (ExpandableListView) tab.findViewById(R.id.matchListView);
        // The list is filled from the server after the tab is created, so the test waits until it
        // has at least one group.
        AppTestSupport.waitUntil("the match list", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter rows = list.getExpandableListAdapter();
        for (int g = 0; g < rows.getGroupCount(); g++) {
            for (int c = 0; c < rows.getChildrenCount(g); c++) {
                if (event.equals(((MatchLiveData) rows.getChild(g, c)).getEvent())) {
                    // getChildView builds a fresh row for that child; clicking its itemLayout runs
                    // the row's own click handling, which starts the analysis screen that openNext
                    // picks up.
                    rows.getChildView(g, c, false, null, list).findViewById(R.id.itemLayout).performClick();
                }
            }
        }
        ZqAnalysisActivity a = AppTestSupport.openNext(tab);
        findText(a.getWindow().getDecorView(), PAGES[page]).performClick();
        // Running the main looper lets work posted by the page switch happen before the caller
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Page tab labels in screen order; an index here is the page number used by open, pageText and
     * showsSevenPages, and it matches the activity's currentTab, which the collapsed-header test
     * checks as 5 after touching PAGES[5].
     */
    static final String[] PAGES = {"直播", "推荐", "对阵", "赛事", "欧赔", "亚盘", "盈亏"};

    /** What page `page` shows: the live score in the header, the views of the recommendation and Betfair pages, the other pages' lists. */
    static String pageText(ZqAnalysisActivity a, int page) {
        View root = a.getWindow().getDecorView();
        // Pages 2 to 5 are lists and use index page - 2 here: page 4, for example, reads lists[2],
        // the European odds layout.
        View[] lists = {a.analysisAgainstContentLayout, a.analysisMatchContentLayout, a.analysisOuPeiContentLayout,
                a.analysisYaPanContentLayout};
        // Page 0 reads the header instead, so for the EPL match it gives "2:1|已完赛".
        return page == 0 ? text(root, R.id.tv_vs) + "|" + text(root, R.id.game_time)
                : page == 1 ? allText(a.analysisRecommendLayout)
                : page == 6 ? allText(a.analysisProfitAndLossLayout) : listText(a, lists[page - 2]);
    }

    /** Turns the screen to each of its seven pages and waits there for that page's text of the match. */
    public static void showsSevenPages(ZqAnalysisActivity a, String... texts) throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            // The loop counter changes, so the lambda below captures this per-pass copy instead.
            int page = i;
            findText(a.getWindow().getDecorView(), PAGES[page]).performClick();
            AppTestSupport.waitUntil(PAGES[page] + " " + texts[page], () -> pageText(a, page).contains(texts[page]));
        }
    }

    /** A finger's tap on the screen, 5 px inside `target`'s top left corner: it reaches whatever lies there on top. */
    static void touch(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The tap goes through the window's normal touch dispatch at window coordinates, with DOWN
        // at time 0 and UP 50 ms later, so a view drawn over the target would take it instead;
        // performClick would bypass that.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // Click handlers run from the looper, so it is run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a TextView under root; any other view fails the cast, and an id that is not
     * found ends in a NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of every TextView under a view, joined. */
    static String allText(View v) {
        if (v instanceof TextView) {
            // A TextView ends the walk with its text and one "|", and group children are joined
            // depth-first in child order, so a row holding "a" and "b" gives "a|b|"; a view that
            // is neither adds nothing.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(allText(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static View findText(View v, String text) {
        // Only an exact match of the whole text counts. The search is depth-first and returns the
        // first hit in child order, or null when nothing matches; the callers here then call
        // performClick on null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String listText(ZqAnalysisActivity a, View page) {
        // Idling first lets a pending adapter update bind before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.analysis_list);
        // A RecyclerView creates row views only during layout, so it is measured and laid out at
        // 1080 x 4000 px; rows that fall below 4000 px are not in the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return allText(list);
    }

    @After
    public void tearDown() {
        // Countdowns started by these screens are stopped so that none of them runs into the next
        // test.
        AppTestSupport.stopCountdowns();
    }

    @Test
    public void livePageShowsTheScoreAndTheTeams() throws Exception {
        ZqAnalysisActivity a = open(EPL, 0);
        // Match data arrives from the server after the screen opens, so the score is waited for
        // rather than read at once.
        AppTestSupport.waitUntil("the live score", () -> "2:1".equals(text(a.getWindow().getDecorView(), R.id.tv_vs)));
        AppTestSupport.waitUntil("the teams", () -> "曼联".equals(text(a.getWindow().getDecorView(), R.id.home_team_name)));
        assertEquals("利物浦", text(a.getWindow().getDecorView(), R.id.guest_team_name));
        assertEquals("已完赛", text(a.getWindow().getDecorView(), R.id.game_time));
        // The header animator places the guest name in its own part of the width, right of the home name.
        shadowOf(Looper.getMainLooper()).idle();
        int[] home = new int[2];
        int[] guest = new int[2];
        View homeName = a.findViewById(R.id.home_team_name);
        homeName.getLocationInWindow(home);
        a.findViewById(R.id.guest_team_name).getLocationInWindow(guest);
        // The guest name's left edge lies past the home name's right edge.
        assertTrue(guest[0] > home[0] + homeName.getWidth());
        // Picasso loads the team icon placeholder as a bitmap.
        assertNotNull(BitmapFactory.decodeResource(a.getResources(), R.drawable.live_team_deafult_icon));

        // The live page's script asks for the input box; its bridge call comes on a thread of its own.
        WebView live = a.analysisWebLiveLayout.findViewById(R.id.exclusiveInfoWebView);
        // The bridge object is the one the page registered under "webCallLocal"; its method is
        // looked up by reflection and made accessible because the test can't call its class
        // directly.
        Object bridge = shadowOf(live).getJavascriptInterface("webCallLocal");
        Method jsSetApp = bridge.getClass().getMethod("jsSetApp", String.class);
        jsSetApp.setAccessible(true);
        Thread script = new Thread(() -> {
            try {
                jsSetApp.invoke(bridge, "{\"type\":\"14\",\"placeholder\":\"说点什么\",\"postValue\":\"好球\"}");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        script.start();
        // join makes sure the bridge call has returned, and the idle that follows runs the work it
        // handed to the main thread, so the input dialog exists by the time it is looked up.
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputDialog && input.isShowing());
        // The dialog shows the postValue sent in the script's JSON.
        assertNotNull(findText(input.getWindow().getDecorView(), "好球"));
    }

    @Test
    public void collapsedTheHeaderKeepsADarkBarWithTheTeamsAboveThePages() throws Exception {
        ZqAnalysisActivity a = open(LIGA, 1);
        AppTestSupport.waitUntil("the teams", () -> "巴萨".equals(text(a.getWindow().getDecorView(), R.id.home_team_name)));
        ((AppBarLayout) a.findViewById(R.id.app_bar)).setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View root = a.getWindow().getDecorView();
        int bar = a.getResources().getDimensionPixelSize(R.dimen.header_height);
        int[] at = new int[2];
        a.findViewById(R.id.analysisContentLayout).getLocationInWindow(at);
        // Collapsed, the page content starts exactly at the bar's height below the window top.
        assertEquals(bar, at[1]);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The pixel 2 px inside the bar's bottom-right corner must be this opaque color, so the
        // bar is still drawn when collapsed.
        assertEquals(0xFF1E3A5F, shot.getPixel(root.getWidth() - 2, bar - 2));
        for (int id : new int[]{R.id.home_team_name, R.id.guest_team_name, R.id.tv_vs, R.id.game_time, R.id.backFinishBtn}) {
            TextView v = (TextView) a.findViewById(id);
            v.getLocationInWindow(at);
            // Each header view must lie fully within the bar, between y 0 and the bar height, and
            // draw in opaque white.
            assertTrue(v.getText() + " at " + at[1], at[1] >= 0 && at[1] + v.getHeight() <= bar && v.getCurrentTextColor() == 0xFFFFFFFF);
        }
        // A tap on a page tab, below the bar, turns the page.
        touch(root, findText(root, PAGES[5]));
        // touch, not performClick, so the tab must be reachable under the collapsed bar by a real
        // tap.
        assertEquals(5, a.currentTab);
    }

    @Test
    public void leaguePageShowsTheStandings() throws Exception {
        ZqAnalysisActivity a = open(EPL, 3);
        AppTestSupport.waitUntil("the standings", () -> listText(a, a.analysisMatchContentLayout).contains("热刺"));
        String shown = listText(a, a.analysisMatchContentLayout);
        assertTrue(shown, shown.contains("利物浦") && shown.contains("51"));
        // Pulling the page down asks the server again.
        int asked = AppTestSupport.server().requests("mldata/league").size();
        View refresh = a.findViewById(R.id.refresh_layout);
        // The touch events go straight to the refresh layout: DOWN at y 10, then UP at y 600, a
        // drag of 590 px.
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 100, 600, 0));
        AppTestSupport.waitUntil("the reload", () -> AppTestSupport.server().requests("mldata/league").size() == asked + 1);
    }

    @Test
    public void europeanOddsFollowTheCompanyFilterAndARowOpensTheDetail() throws Exception {
        ZqAnalysisActivity a = open(EPL, 4);
        View page = a.analysisOuPeiContentLayout;
        AppTestSupport.waitUntil("the odds", () -> listText(a, page).contains("Bet365"));
        assertTrue(listText(a, page).contains("立博|2.15|3.25|3.30|2.05|3.30|3.50"));

        page.findViewById(R.id.filterLayout).performClick();
        // The filter starts the company picker for a result; the test builds that activity from
        // the same intent, because Robolectric doesn't start it.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AnalysisOuPeiCompanyActivity company = Robolectric.buildActivity(AnalysisOuPeiCompanyActivity.class, pick).setup().get();
        android.widget.ListView companies = (android.widget.ListView) company.findViewById(R.id.companyListView);
        // Unchecking the row at index 2 and confirming stores the new filter value and sets
        // RESULT_OK.
        companies.setItemChecked(2, false);
        company.findViewById(R.id.okBtn).performClick();
        assertEquals("3", AppTestSupport.prefs("companyFilter").getString("oddsCompany", null));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(company).getResultCode());
        // The result is delivered by hand, since the picker was built apart from the screen; the
        // screen then redraws its list with the filter applied.
        shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, null);
        String shown = listText(a, page);
        assertTrue(shown, shown.contains("立博") && !shown.contains("Bet365"));

        RecyclerView list = (RecyclerView) page.findViewById(R.id.analysis_list);
        // Row 2 of the list opens the odds detail.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(AnalysisZqOddsDetailActivity.class.getName(), detail.getComponent().getClassName());
        AnalysisZqOddsDetailActivity d = Robolectric.buildActivity(AnalysisZqOddsDetailActivity.class, detail).setup().get();
        android.widget.ListView rows = (android.widget.ListView) d.findViewById(R.id.ouPeiOddsDetailList);
        AppTestSupport.waitUntil("the detail", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("3.50", text(rows.getAdapter().getView(0, null, rows), R.id.current_fu_cent));
        android.widget.ListView companies2 = (android.widget.ListView) d.findViewById(R.id.companyNameListView);
        // Tapping the first name in the detail's company list loads that company's rows, and the
        // count becomes 2.
        companies2.performItemClick(null, 0, 0);
        AppTestSupport.waitUntil("the other company's detail", () -> rows.getAdapter().getCount() == 2);
        assertTrue(text(d.getWindow().getDecorView(), R.id.describeText).contains("同赔主队胜多"));
    }

    @Test
    public void asianHandicapShowsItsListsAndARowOpensTheDetail() throws Exception {
        ZqAnalysisActivity a = open(LIGA, 5);
        View page = a.analysisYaPanContentLayout;
        AppTestSupport.waitUntil("the handicap", () -> listText(a, page).contains("威廉希尔|0.95|半/一|0.90|0.92|半/一|0.93"));
        String header = allText(page);
        assertTrue(header, header.contains("近期赢盘率"));
        // The Asian/European transfer: the first company's, then the one picked in the dialog.
        page.findViewById(R.id.tab_ouYaSwitch).performClick();
        // Called only for its idle and layout, so the transfer list is drawn before it is read.
        listText(a, page);
        assertTrue(allText(page.findViewById(R.id.pkTransferList)).contains("0.92|半/一|0.93|"));
        page.findViewById(R.id.companySelect).performClick();
        android.app.Dialog companies = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.GridView grid = (android.widget.GridView) companies.findViewById(R.id.filterGridView);
        // performItemClick at position 1 selects that grid entry; OK then closes the dialog, and
        // the selector shows the chosen name with its two transfer rows.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        companies.findViewById(R.id.okButton).performClick();
        assertEquals("立博", text(page, R.id.companySelect));
        assertEquals(2, ((android.widget.ListView) page.findViewById(R.id.pkTransferList)).getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The big/small tab replaces the handicap rows in the same RecyclerView.
        page.findViewById(R.id.tab_bigSmall).performClick();
        String sizes = listText(a, page);
        assertTrue(sizes, sizes.contains("威廉希尔|0.92|3|0.90|0.88|3|0.94"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.analysis_list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        // Row 1 of the big/small list opens the shared detail activity with the "sxPanDetail"
        // dataType.
        assertEquals("sxPanDetail", detail.getStringExtra("dataType"));
        AnalysisZqOddsDetailActivity d = Robolectric.buildActivity(AnalysisZqOddsDetailActivity.class, detail).setup().get();
        android.widget.ListView rows = (android.widget.ListView) d.findViewById(R.id.oddsDetailListView);
        AppTestSupport.waitUntil("the big/small detail", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("3", text(rows.getAdapter().getView(0, null, rows), R.id.current_ping_cent));
    }

    @Test
    public void offlineAPageShowsItsEmptyView() throws Exception {
        ZqAnalysisActivity a = open(EPL, 1);
        ConnectivityManager network = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the screen sees no connection. The next page switch
        // therefore shows that page's empty view and the disconnect toast instead of asking the
        // server.
        shadowOf(network).setActiveNetworkInfo(null);
        findText(a.getWindow().getDecorView(), PAGES[5]).performClick();
        View empty = a.analysisYaPanContentLayout.findViewById(R.id.noDataView);
        AppTestSupport.waitUntil("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("网络已断开，请检查网络设置", AppTestSupport.toast());
    }

    @Test
    public void headToHeadShowsTheRecordAndTheLineup() throws Exception {
        ZqAnalysisActivity a = open(EPL, 2);
        View page = a.analysisAgainstContentLayout;
        AppTestSupport.waitUntil("the record", () -> listText(a, page).contains("曼联 2:1 利物浦"));
        String record = listText(a, page);
        // Head-to-head and recent sections each have a header row with a filter button and a
        // win/draw/loss summary.
        assertTrue(record, record.contains("历史交锋|筛选|1胜 1平 0负|") && record.contains("近期：曼联|筛选|1胜 0平 1负|"));
        // The record filter: only this competition's games of the home team's recent section.
        RecyclerView list = (RecyclerView) page.findViewById(R.id.analysis_list);
        // Adapter position 3 is the header row of the home team's recent section; its filter
        // dialog is the latest dialog shown.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.screenBtn).performClick();
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.currentMatch).performClick();
        filter.findViewById(R.id.okButton).performClick();
        // With only this competition kept, the home side's recent record drops to the one listed
        // game and the summary reads 1 win.
        assertTrue(listText(a, page).contains("近期：曼联|筛选|1胜 0平 0负|2018-12-22  英超  加的夫 1:5 曼联|近期"));
        page.findViewById(R.id.tab_lineup).performClick();
        String lineup = listText(a, page);
        assertTrue(lineup, lineup.contains("1 德赫亚|13 阿利松|") && lineup.contains("总身价  8.1亿 | 9.5亿"));
        // Tapping a player in the lineup shows a pop-up window with that player's details.
        findText(page, "1 德赫亚").performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("德赫亚|1 号|门将|192 cm|92 kg", text(popup, R.id.playerName) + "|" + text(popup, R.id.playerNo) + "|"
                + text(popup, R.id.playerLocation) + "|" + text(popup, R.id.playerHeight) + "|" + text(popup, R.id.playerWeight));
    }

    @Test
    public void profitAndLossSumsTheVolumesAndItsRankingLinkOpensTheRanking() throws Exception {
        ZqAnalysisActivity a = open(LIGA, 6);
        View root = a.getWindow().getDecorView();
        // The volume text is filled after the Betfair data loads, so it serves as the sign that
        // the page is ready.
        AppTestSupport.waitUntil("the Betfair data", () -> text(root, R.id.dealAmount).equals("必发总成交量：2275322"));
        assertEquals("第1名>>", text(root, R.id.currentRanking));
        assertEquals("1.76", text(root, R.id.winPrice));
        root.findViewById(R.id.currentRanking).performClick();
        Intent ranking = shadowOf(a).getNextStartedActivity();
        BiFaBusinessRankingActivity r = Robolectric.buildActivity(BiFaBusinessRankingActivity.class, ranking).setup().get();
        android.widget.ListView list = (android.widget.ListView) r.findViewById(R.id.businessRankingList);
        // The ranking screen loads its list from the server; the test waits for its two rows.
        AppTestSupport.waitUntil("the ranking", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("1376824", text(list.getAdapter().getView(1, null, list), R.id.value));
        assertTrue(text(r.getWindow().getDecorView(), R.id.currentRank).contains("第1名"));
        r.findViewById(R.id.tab_loss).performClick();
        // After the loss tab, row 1 of the same adapter is rebuilt with the loss figures.
        View loss = list.getAdapter().getView(1, null, list);
        assertEquals("-120000|胜", text(loss, R.id.dealAmount) + "|" + text(loss, R.id.profitLoss));
    }

    @Test
    public void recommendationAsksToLogInThenIsBoughtAsAnOrderAndAPurchase() throws Exception {
        // Logged out, the recommendation page shows its login view rather than the pick.
        View login = open(LIGA, 1).findViewById(R.id.loginView);
        assertEquals(View.VISIBLE, login.getVisibility());

        String userNo = AppTestSupport.loginNewUser();
        // The new user gets a 20.00 balance on the server before logging in, enough for the
        // 10-unit price.
        AppTestSupport.server().setBalance(userNo, "20.00");
        AppTestSupport.login(userNo);
        ZqAnalysisActivity a = open(LIGA, 1);
        View root = a.getWindow().getDecorView();
        AppTestSupport.waitUntil("the locked recommendation", () -> root.findViewById(R.id.not_pay_layout).getVisibility() == View.VISIBLE);
        assertTrue(root.findViewById(R.id.not_pay_layout).isShown());
        // Before payment the pick text is empty.
        assertEquals("", text(root, R.id.ypResult));
        root.findViewById(R.id.right_bottom_layout).performClick();
        android.widget.PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(text(confirm.getContentView(), R.id.windowPromptString).contains("10红料"));
        // Confirming buys the pick: the text appears and the balance falls from 20.00 to 10.00.
        confirm.getContentView().findViewById(R.id.window_ok).performClick();
        AppTestSupport.waitUntil("the bought recommendation", () -> "巴萨 -0.75".equals(text(root, R.id.ypResult)));
        assertEquals("10.00", String.valueOf(AppTestSupport.server().account(userNo).get("balance")));

        // The purchase is the user's order, whose detail shows the recommendation, and a 购买 in the account detail.
        OrderListActivity orders = AppTestSupport.fromMineTab(0);
        AppTestSupport.waitUntil("the order", () -> ((RecyclerView) orders.findViewById(R.id.order_list_recycleView)).getAdapter().getItemCount() == 1);
        AppTestSupport.clickRow(orders, R.id.order_list_recycleView, 0);
        DataOrderDetailActivity order = AppTestSupport.openNext(orders);
        View detail = order.getWindow().getDecorView();
        AppTestSupport.waitUntil("the order's recommendation", () -> "巴萨 -0.75".equals(text(detail, R.id.ypResult)));
        assertEquals("皇马|智能推荐|等待赛果", text(detail, R.id.guestName) + "|" + text(detail, R.id.smart_recommend_tv)
                + "|" + text(detail, R.id.state_tv));
        PersonAccountDetailActivity account = AppTestSupport.fromMineTab(1);
        RecyclerView records = (RecyclerView) account.findViewById(R.id.money_list_recycleView);
        AppTestSupport.waitUntil("the purchase record", () -> records.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View record = records.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("购买|-10.00", text(record, R.id.state_tv) + "|" + text(record, R.id.prize_tv));
    }

    @Test
    public void theLockedPicksPriceBarStaysAtTheScreensBottomAsTheHeaderCollapses() throws Exception {
        String userNo = AppTestSupport.loginNewUser();
        AppTestSupport.server().setBalance(userNo, "20.00");
        AppTestSupport.login(userNo);
        ZqAnalysisActivity a = open(LIGA, 1);
        View root = a.getWindow().getDecorView();
        AppTestSupport.waitUntil("the locked recommendation", () -> root.findViewById(R.id.not_pay_layout).getVisibility() == View.VISIBLE);
        View bar = root.findViewById(R.id.bottomLayout);
        int[] at = new int[2];
        // Both header states are checked. In each, the price bar must be shown and its bottom must
        // sit within 2 px of the screen's bottom.
        for (boolean expanded : new boolean[]{true, false}) {
            ((AppBarLayout) a.findViewById(R.id.app_bar)).setExpanded(expanded, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            bar.getLocationInWindow(at);
            assertTrue("expanded " + expanded + ": bar ends at " + (at[1] + bar.getHeight()),
                    bar.isShown() && Math.abs(at[1] + bar.getHeight() - root.getHeight()) <= 2);
        }
        // A real tap at the bar's pay text confirms nothing covers it, and the purchase prompt is
        // what appears.
        touch(root, root.findViewById(R.id.pay_tv));
        android.widget.PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(text(confirm.getContentView(), R.id.windowPromptString).contains("10红料"));
    }

    @Test
    public void fromTheStartTooLowABalanceLeadsToARechargeThatEndsUnpaid() throws Exception {
        // Runs the app start again and waits until the limit-free switch is stored, so the
        // recommendation page sees it.
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("userSwitchRw").contains("ml_limitFreeSwitch"));
        String userNo = AppTestSupport.loginNewUser();
        ZqAnalysisActivity a = open(LIGA, 1);
        View root = a.getWindow().getDecorView();
        AppTestSupport.waitUntil("the locked recommendation", () -> root.findViewById(R.id.not_pay_layout).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.right_bottom_layout).performClick();
        // The new user has no balance set, so paying leads to a recharge; rechargeUnpaid leaves it
        // unpaid and returns the failure text shown.
        assertEquals("充值失败", AppTestSupport.rechargeUnpaid(a));
        assertEquals("0.00", AppTestSupport.server().account(userNo).get("balance"));
    }
}
