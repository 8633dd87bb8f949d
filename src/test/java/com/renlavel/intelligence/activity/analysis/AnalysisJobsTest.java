package com.renlavel.intelligence.activity.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The match analysis screen, started as the match lists start it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {
    static final String EPL = "201901011001";
    static final String LIGA = "201901021002";

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        AppTestSupport.prefs("companyFilter").edit().clear().commit();
        RuntimeEnvironment.setQualifiers("w400dp-h900dp");
    }

    static ZqAnalysisActivity open(String lottId, String event, int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZqAnalysisActivity.class)
                .putExtra("event", event).putExtra("mfKey", event).putExtra("lottId", lottId)
                .putExtra("radarId", "r" + event).putExtra("defaultIndex", page);
        return Robolectric.buildActivity(ZqAnalysisActivity.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of every TextView under a view, joined. */
    static String allText(View v) {
        if (v instanceof TextView) {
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

    static String listText(ZqAnalysisActivity a, View page) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.analysis_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return allText(list);
    }

    @Test
    public void livePageShowsTheScoreAndTheTeams() throws Exception {
        ZqAnalysisActivity a = open("1", EPL, 0);
        AppTestSupport.waitUntil("the live score", () -> "2:1".equals(text(a.getWindow().getDecorView(), R.id.tv_vs)));
        AppTestSupport.waitUntil("the teams", () -> "曼联".equals(text(a.getWindow().getDecorView(), R.id.home_team_name)));
        assertEquals("利物浦", text(a.getWindow().getDecorView(), R.id.guest_team_name));
        assertEquals("已完赛", text(a.getWindow().getDecorView(), R.id.game_time));
    }

    @Test
    public void leaguePageShowsTheStandings() throws Exception {
        ZqAnalysisActivity a = open("1", EPL, 3);
        AppTestSupport.waitUntil("the standings", () -> listText(a, a.analysisMatchContentLayout).contains("热刺"));
        String shown = listText(a, a.analysisMatchContentLayout);
        assertTrue(shown, shown.contains("利物浦") && shown.contains("51"));
    }
}
