/*
 * Drives the demo MainActivity under Robolectric and checks the JSON records that the analytics
 * layer writes to its event, resume and pause files. The records helper reads one of those files,
 * splits it on ";" and parses each piece with fastjson. Tests change AnalyticsConfig's static
 * sessionTimeout and enabled fields, and tearDown puts them back after every test. One test turns
 * off collection through an empty user number. Another checks whether a resume keeps or replaces
 * the session id.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.analyse.MainActivity;
import com.briderel.analyse.R;
import com.briderel.analyse.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bw.AnalyticsConfig;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @After
    public void tearDown() {
        // These statics are shared by every test in the run, so the -1 timeout set below would
        // leak into later tests without this reset; 30 * 1000L is 30000 ms.
        AnalyticsConfig.sessionTimeout = 30 * 1000L;
        AnalyticsConfig.enabled = true;
    }

    /**
     * Each record in a file is one JSON object, with ";" between records, so a file with two
     * events gives two parsed objects in the order written.
     */
    private static JSONObject[] records(Context context, String file) {
        String[] parts = FileUtils.readFile(context, file).split(";");
        JSONObject[] out = new JSONObject[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = JSON.parseObject(parts[i]);
        }
        return out;
    }

    @Test
    public void theDemoScreenRecordsItsSessionAndItsTwoEvents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity demo = controller.get();
        demo.findViewById(R.id.tempbutton).performClick();
        demo.findViewById(R.id.tempbutton1).performClick();
        // The pause is what writes the pause record compared below; the two clicks before it each
        // add one event record.
        controller.pause();

        JSONObject[] events = records(demo, AnalyticsManager.EVENT_FILE);
        assertEquals(2, events.length);
        assertEquals("tempbutton", events[0].getString("eventId"));
        assertEquals("0", events[1].getString("event_status"));
        String session = records(demo, AnalyticsManager.RESUME_FILE)[0].getString("session_id");
        // A pause and the resume before it share one session id.
        assertEquals(session, records(demo, AnalyticsManager.PAUSE_FILE)[0].getString("session_id"));
        // Running the screen also stores this user number in the "userno" preference.
        assertEquals("userNo__ceshi1", ca.PreferenceHelper.getPreferences(demo).getString("userno", ""));
    }

    @Test
    public void afterAnEmptyUserNumberTheDemoScreensTapsAreNotCollected() {
        // With the user number set to empty before the screen is built, a tap writes nothing, so
        // the event file reads back as empty.
        UserConfig.setUserNo(RuntimeEnvironment.getApplication(), "");
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        demo.findViewById(R.id.tempbutton).performClick();
        assertEquals("", FileUtils.readFile(demo, AnalyticsManager.EVENT_FILE));
    }

    @Test
    public void aResumeWithinTheTimeoutContinuesTheSessionAndALaterOneStartsAnother() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // This pause and resume come far inside the 30 s default timeout, so the second resume
        // record keeps the first one's session id.
        controller.pause().resume();
        JSONObject[] resumes = records(controller.get(), AnalyticsManager.RESUME_FILE);
        assertEquals(resumes[0].getString("session_id"), resumes[1].getString("session_id"));

        // A negative timeout means the pause-to-resume gap always exceeds it; the 5 ms sleep makes
        // that gap a real, positive span of time.
        AnalyticsConfig.sessionTimeout = -1;
        controller.pause();
        Thread.sleep(5);
        controller.resume();
        resumes = records(controller.get(), AnalyticsManager.RESUME_FILE);
        assertNotEquals(resumes[1].getString("session_id"), resumes[2].getString("session_id"));
    }
}
