/*
 * Drives the Match tab under Robolectric against the AppTestSupport server. setUp opens the tab
 * from the tab host's intent for index 1 and waits until the expandable list holds two date
 * groups. Each test then works through the helpers child and followed. Followed matches are kept
 * in the careMatchInfo preferences, which setUp empties before the activity is built, so every
 * test starts with nothing followed. The tests cover opening a match's analysis, following and
 * unfollowing with the star, and the pull gesture, which refreshes only when the list is at its
 * top.
 */
package com.renlavel.intelligence.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.analysis.AnalysisJobsTest;
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Match tab: the server's matches by date, following with the star, the followed list. */
@RunWith(RobolectricTestRunner.class)
public class TabMatchActivityTest {

    private TabMatchActivity tab;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        // Cleared before the activity is built, so no follow saved by an earlier test is present;
        // the star test expects zqCareEvents to go from empty to one key and back to empty.
        AppTestSupport.prefs("careMatchInfo").edit().clear().commit();
        Intent intent = TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 1);
        tab = Robolectric.buildActivity(TabMatchActivity.class, intent).setup().get();
        list = (ExpandableListView) tab.findViewById(R.id.matchListView);
        // The groups are polled for rather than read straight after setup, because the list is
        // filled from the server's answer.
        AppTestSupport.waitUntil("the match list", () -> list.getExpandableListAdapter().getGroupCount() == 2);
    }

    private View child(int group, int child) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Builds a fresh row from the adapter with no recycled view, so each call binds the row
        // again; the row is not attached to the list.
        return adapter.getChildView(group, child, false, null, list);
    }

    private RecyclerView followed() {
        return (RecyclerView) tab.findViewById(R.id.followedRecyclerView);
    }

    @Test
    public void theListIsGroupedByDateAndARowOpensTheAnalysisWithItsSevenPages() throws Exception {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals("2019-01-01", ((TextView) adapter.getGroupView(0, true, null, list).findViewById(R.id.groupTitle)).getText().toString());
        assertEquals(1, adapter.getChildrenCount(1));
        View row = child(0, 0);
        assertEquals("曼联", ((TextView) row.findViewById(R.id.homeName)).getText().toString());

        AppTestSupport.loginNewUser();
        // The row click starts the analysis screen. Its extras are joined with bars so that one
        // assertion checks mfKey, lottId, radarId and defaultIndex, where -1 would mean
        // defaultIndex was absent.
        row.findViewById(R.id.itemLayout).performClick();
        Intent analysis = shadowOf(tab).getNextStartedActivity();
        assertEquals("201901011001|1|9001|0", analysis.getStringExtra("mfKey") + "|" + analysis.getStringExtra("lottId") + "|"
                + analysis.getStringExtra("radarId") + "|" + analysis.getIntExtra("defaultIndex", -1));
        // Opens the started intent as its own activity and hands it to AnalysisJobsTest, which
        // checks the seven pages against the listed texts.
        AnalysisJobsTest.showsSevenPages(AppTestSupport.open(analysis), "2:1|已完赛", "曼联 -0.5", "曼联 2:1 利物浦", "热刺",
                "Bet365", "威廉希尔|0.90|半球|0.95|0.88|半球|0.98", "必发总成交量：1376824");
    }

    @Test
    public void aStarFollowsAndTheFollowedListsStarUnfollows() {
        child(0, 0).findViewById(R.id.starBtn).performClick();
        assertEquals("已成功关注", AppTestSupport.toast());
        // Following stores the match's key under zqCareEvents, the same value seen as mfKey in the
        // analysis intent; unfollowing resets it to an empty string.
        assertEquals("201901011001", AppTestSupport.prefs("careMatchInfo").getString("zqCareEvents", ""));
        assertEquals(1, followed().getAdapter().getItemCount());

        RecyclerView.Adapter adapter = followed().getAdapter();
        // Creates and binds a holder for position 0 directly through the adapter, so the star
        // being clicked is wired as it would be in a bound row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(followed(), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.starBtn).performClick();
        assertEquals("已取消关注", AppTestSupport.toast());
        assertEquals("", AppTestSupport.prefs("careMatchInfo").getString("zqCareEvents", ""));
        assertEquals(0, followed().getAdapter().getItemCount());
    }

    /** A downward drag of 300 px on the refresh layout. */
    private static void dragDown(View v) {
        // Sends seven events 20 ms apart: DOWN at y=100, MOVEs at y=150 to 350, and UP at y=400,
        // so the finger travels 300 px.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 100, 100 + 50 * i, 0));
        }
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void aScrolledListIsDraggedBackUpAndOnlyAtItsTopADragRefreshes() {
        list.setSelection(list.getCount() - 1);
        // Runs the pending layout so that getFirstVisiblePosition reflects the selection.
        shadowOf(Looper.getMainLooper()).idle();
        int scrolled = list.getFirstVisiblePosition();
        SmoothRefreshLayout refresh = (SmoothRefreshLayout) tab.findViewById(R.id.smoothRefreshLayout);
        dragDown(refresh);
        // Away from the top, the drag must scroll the list back toward its start and must not
        // begin a refresh.
        assertTrue(list.getFirstVisiblePosition() < scrolled && !refresh.isRefreshing());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        dragDown(refresh);
        // From the top position, the same drag starts a refresh.
        assertTrue(refresh.isRefreshing());
    }
}
