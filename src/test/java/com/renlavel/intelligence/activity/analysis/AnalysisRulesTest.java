/*
 * Checks three rules under the analysis pages with Robolectric against the test server from
 * AppTestSupport. The company filter test writes each oddsCompany value into the companyFilter
 * prefs, refreshes the odds page and reads the company names back through the nested adapters. The
 * cache test registers a callback on AnalysisDataService and counts both the callbacks and the
 * server's odds requests. The chart test feeds JSON straight into the chart layouts and reads
 * their private fields by reflection through field().
 */
package com.renlavel.intelligence.activity.analysis;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.adapter.analysis.AnalysisAdapter;
import com.renlavel.intelligence.adapter.analysis.BaseAnalysisAdapter;
import com.renlavel.intelligence.component.analysis.AnalysisChartCircleLayout;
import com.renlavel.intelligence.component.analysis.AnalysisChartColumnLayout;
import com.renlavel.intelligence.controller.service.AnalysisDataService;
import com.renlavel.intelligence.model.BaseBean;
import com.renlavel.intelligence.model.ReturnBean;
import com.renlavel.intelligence.model.analysis.AnalysisChartBean;
import com.renlavel.intelligence.model.analysis.ColumnBar;
import com.renlavel.intelligence.model.analysis.MixWinChart;
import com.renlavel.intelligence.model.analysis.OddsKellyBean;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listener.AnalysisViewCallback;
import app.util.JsonUtils;
import roboguice.RoboGuice;

/** The rules the analysis pages rest on: the company filter's format, the cache and the chart values. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {

    @Before
    public void setUp() {
        // Every test starts with the test server running and a reset session, so a login from one
        // test does not carry into the next.
        AppTestSupport.server();
        AppTestSupport.resetSession();
    }

    /**
     * Reads a private field by reflection; getDeclaredField looks only at the runtime class
     * itself, so a field declared in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** "-1" all companies, "" the default ones only, else the default ones plus the listed bsort values. */
    @Test
    public void theCompanyFilterKeepsDefaultCompaniesAndTheListedOnes() throws Exception {
        // Opens the analysis screen for the EPL match at index 4 and takes its
        // analysisOuPeiContentLayout page, whose list holds the odds rows.
        ZqAnalysisActivity a = AnalysisJobsTest.open(AnalysisJobsTest.EPL, 4);
        View page = a.analysisOuPeiContentLayout;
        // The cases only mean something once the odds have loaded, so the test waits until the
        // list text includes a company that only the full set shows.
        AppTestSupport.waitUntil("the odds", () -> AnalysisJobsTest.listText(a, page).contains("Bet365"));
        // Each pair is a filter value and the company names expected in row order, joined with no
        // separator; "-1" gives the same three rows as "3;7", so this match has exactly three
        // companies, and the order follows the list rather than the filter.
        String[][] cases = {{"", "威廉希尔"}, {"7", "威廉希尔Bet365"}, {"3;7", "威廉希尔立博Bet365"}, {"-1", "威廉希尔立博Bet365"}};
        for (String[] c : cases) {
            // commit() writes synchronously, so the refresh on the next line already sees the new
            // filter value.
            AppTestSupport.prefs("companyFilter").edit().putString("oddsCompany", c[0]).commit();
            a.analysisOuPeiContentLayout.reFreshAdapter();
            // The RecyclerView's AnalysisAdapter wraps an inner BaseAnalysisAdapter; rows are read
            // from that inner adapter as OddsKellyBean items rather than from bound views.
            BaseAnalysisAdapter rows = (BaseAnalysisAdapter) ((AnalysisAdapter) ((RecyclerView) page.findViewById(R.id.analysis_list)).getAdapter()).getInnerAdapter();
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < rows.getItemCount(); i++) {
                shown.append(((OddsKellyBean) rows.getItemAt(i)).getCompanyName());
            }
            // The filter value is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], shown.toString());
        }
    }

    /** A match's data is cached under lottId + event + tag: asked again, it comes from the cache. */
    @Test
    public void theDataIsCachedPerMatch() throws Exception {
        AnalysisDataService service = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(AnalysisDataService.class);
        List<String> got = Collections.synchronizedList(new ArrayList<String>());
        // Only onUpdateZqAnalysisData records anything: each odds result arrives through it and
        // its result string is kept, in a synchronized list that both the callback and the waiting
        // test thread use.
        service.addItem(new AnalysisViewCallback() {
            public void onUpdateZqLiveData(ReturnBean r, String code) {
            }

            public void onUpdateZqBaseAnalysisData(BaseBean b, ReturnBean r, LinearLayout l, ImageView p, String code) {
            }

            public void onUpdateZqAnalysisData(ReturnBean r, String code) {
                got.add(r.getResult());
            }

            public void onUpdateBiFaRanking(ReturnBean r, String code) {
            }

            public void onUpdateOddsDetail(ReturnBean r, String code, int position) {
            }
        });
        // Counts the odds requests the server has already seen, so the check below measures only
        // this test's asks.
        int before = AppTestSupport.server().requests("mldata/odds").size();
        String[][] asks = {{"1", AnalysisJobsTest.EPL}, {"1", AnalysisJobsTest.EPL}, {"6", AnalysisJobsTest.LIGA}};
        for (String[] ask : asks) {
            // n is read before the call, so each wait ends once this ask's own result has come
            // back, whether from the server or the cache.
            int n = got.size();
            service.loadAnalysisByIndex("ouPeiDataRequest", ask[0], ask[1], false);
            AppTestSupport.waitUntil("the odds", () -> got.size() == n + 1);
        }
        // Three asks but two requests: the repeated EPL ask with lottId 1 is answered from the
        // cache, while LIGA with lottId 6 is a different key and goes to the server.
        assertEquals(before + 2, AppTestSupport.server().requests("mldata/odds").size());
        // The cached answer is the same result string the first request produced.
        assertEquals(got.get(0), got.get(1));
    }

    /** The win-streak bars share the larger record as their scale; the ring shows the rate's number. */
    @Test
    public void chartValuesAreComputedFromTheData() throws Exception {
        AnalysisChartColumnLayout column = new AnalysisChartColumnLayout(RuntimeEnvironment.getApplication());
        // With homeMax 8, homeNow 5, awayMax 6 and awayNow 2 the shared scale is the larger
        // record, 8, so the left bars are 5/8 = 0.625 and 8/8 = 1.0 and the right bars 2/8 = 0.25
        // and 6/8 = 0.75.
        column.setContentData(JsonUtils.fromJson("{\"homeMax\":\"8\",\"homeNow\":\"5\",\"awayMax\":\"6\",\"awayNow\":\"2\"}", MixWinChart.class));
        float[] ratios = new float[4];
        int i = 0;
        for (int id : new int[]{R.id.leftColumnView, R.id.rightColumnView}) {
            // mBarLists is private to each column view, so the bars are read by reflection in list
            // order, left column first.
            for (Object bar : (List<?>) field(column.findViewById(id), "mBarLists")) {
                ratios[i++] = ((ColumnBar) bar).ratio;
            }
        }
        assertEquals("[0.625, 1.0, 0.25, 0.75]", java.util.Arrays.toString(ratios));

        AnalysisChartCircleLayout circle = new AnalysisChartCircleLayout(RuntimeEnvironment.getApplication());
        // The rate arrives as text with a percent sign; the left ring's progress field holds the
        // number in front of it, 62.5 for "62.5%".
        circle.setContentData(JsonUtils.fromJson("{\"type\":\"1\",\"rHomeRate\":\"62.5%\",\"rGuestRate\":\"40%\"}", AnalysisChartBean.class));
        assertEquals(62.5f, (Float) field(circle.findViewById(R.id.leftProgress), "progress"), 0.001f);
    }
}
