/*
 * Drives MatchLiveExpandableAdapter directly inside a bare Robolectric activity to check care
 * mode, where every listed match is one the user follows. The followed events live as a
 * comma-separated list under zqCareEvents in the careMatchInfo prefs. A star tap has to update
 * that list, the group list handed to setGroups and the child count together, and call the
 * adapter's callback exactly once.
 */
package com.renlavel.intelligence.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.adapter.MatchLiveExpandableAdapter;
import com.renlavel.intelligence.model.MatchLiveData;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.ShellPreferences;
import roboguice.RoboGuice;

/** In care mode every row is followed, and a star removes the match from careMatchInfo and from its date's group. */
@RunWith(RobolectricTestRunner.class)
public class CareModeTest {

    /**
     * Builds a bare match with only an event and a date; both test matches share one date,
     * matching their place in the single group below.
     */
    private static MatchLiveData match(String event) {
        MatchLiveData m = new MatchLiveData();
        m.setEvent(event);
        m.setDate("2026-12-15");
        return m;
    }

    @Test
    public void aStarInCareModeRemovesTheMatchFromItsGroupAndTheKeptSet() {
        AppTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShellPreferences prefs = RoboGuice.getInjector(activity.getApplication()).getInstance(ShellPreferences.class);
        AppTestSupport.prefs("careMatchInfo").edit().putString("zqCareEvents", "e1,e2").commit();
        MatchLiveExpandableAdapter adapter = new MatchLiveExpandableAdapter(activity, prefs);
        final int[] refreshed = {0};
        adapter.setCallback(() -> refreshed[0]++);
        adapter.setCareMode(true);
        List<List<MatchLiveData>> groups = new ArrayList<>();
        groups.add(new ArrayList<>(Arrays.asList(match("e1"), match("e2"))));
        adapter.setGroups(groups);

        // Binds row 0, the e1 match, with no recycled view and a FrameLayout as parent, then taps
        // its star.
        adapter.getChildView(0, 0, false, null, new FrameLayout(activity)).findViewById(R.id.starBtn).performClick();
        assertEquals(1, adapter.getChildrenCount(0));
        // The adapter removes the match from the very list the test passed in, so the test's own
        // group now starts with e2.
        assertEquals("e2", groups.get(0).get(0).getEvent());
        assertEquals("e2", AppTestSupport.prefs("careMatchInfo").getString("zqCareEvents", ""));
        assertTrue(refreshed[0] == 1);
    }
}
