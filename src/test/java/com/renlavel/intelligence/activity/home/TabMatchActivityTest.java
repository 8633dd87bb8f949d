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
import com.renlavel.intelligence.component.refreshlayout.SmoothRefreshLayout;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Match tab: the server's matches by date, following with the star, the followed list. */
@RunWith(RobolectricTestRunner.class)
public class TabMatchActivityTest {

    private TabMatchActivity tab;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.prefs("careMatchInfo").edit().clear().commit();
        Intent intent = TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 1);
        tab = Robolectric.buildActivity(TabMatchActivity.class, intent).setup().get();
        list = (ExpandableListView) tab.findViewById(R.id.matchListView);
        AppTestSupport.waitUntil("the match list", () -> list.getExpandableListAdapter().getGroupCount() == 3);
    }

    private View child(int group, int child) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        return adapter.getChildView(group, child, false, null, list);
    }

    private RecyclerView followed() {
        return (RecyclerView) tab.findViewById(R.id.followedRecyclerView);
    }

    @Test
    public void theListIsGroupedByDateAndARowOpensTheAnalysis() {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals("2026-12-14", ((TextView) adapter.getGroupView(0, true, null, list).findViewById(R.id.groupTitle)).getText().toString());
        assertEquals(2, adapter.getChildrenCount(1));
        View row = child(1, 0);
        assertEquals("曼城", ((TextView) row.findViewById(R.id.homeName)).getText().toString());

        row.findViewById(R.id.itemLayout).performClick();
        Intent analysis = shadowOf(tab).getNextStartedActivity();
        assertEquals("com.renlavel.intelligence.activity.analysis.ZqAnalysisActivity", analysis.getComponent().getClassName());
        assertEquals("201812151001", analysis.getStringExtra("mfKey"));
        assertEquals("9001", analysis.getStringExtra("radarId"));
        assertEquals(1, analysis.getIntExtra("defaultIndex", -1));
    }

    @Test
    public void aStarFollowsAndTheFollowedListsStarUnfollows() {
        child(1, 0).findViewById(R.id.starBtn).performClick();
        assertEquals("已成功关注", AppTestSupport.toast());
        assertEquals("201812151001", AppTestSupport.prefs("careMatchInfo").getString("zqCareEvents", ""));
        assertEquals(1, followed().getAdapter().getItemCount());

        RecyclerView.Adapter adapter = followed().getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(followed(), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.starBtn).performClick();
        assertEquals("已取消关注", AppTestSupport.toast());
        assertEquals("", AppTestSupport.prefs("careMatchInfo").getString("zqCareEvents", ""));
        assertEquals(0, followed().getAdapter().getItemCount());
    }

    /** A downward drag of 300 px on the refresh layout. */
    private static void dragDown(View v) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, 100, 100 + 50 * i, 0));
        }
    }

    @Test
    public void aScrolledListIsDraggedBackUpAndOnlyAtItsTopADragRefreshes() {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        int scrolled = list.getFirstVisiblePosition();
        SmoothRefreshLayout refresh = (SmoothRefreshLayout) tab.findViewById(R.id.smoothRefreshLayout);
        dragDown(refresh);
        assertTrue(list.getFirstVisiblePosition() < scrolled && !refresh.isRefreshing());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        dragDown(refresh);
        assertTrue(refresh.isRefreshing());
    }
}
