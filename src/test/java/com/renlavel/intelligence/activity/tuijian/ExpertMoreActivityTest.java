/*
 * Opens ExpertMoreActivity on the profit list with a newly logged-in user and waits for its five
 * rows. It then follows and unfollows the first expert through that row's button, checking the row
 * text and the toast after each request.
 */
package com.renlavel.intelligence.activity.tuijian;

import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profit ranking of "more experts": follow and unfollow the first expert. */
@RunWith(RobolectricTestRunner.class)
public class ExpertMoreActivityTest {

    /**
     * Rows are read by asking the adapter for a fresh view, so the text reflects the adapter's
     * current data and not a recycled view. A row the list does not have yet reads as "", which
     * lets waitUntil poll before the data arrives.
     */
    private static String rowText(ListView list, int row, int id) {
        if (list.getAdapter().getCount() <= row) {
            return "";
        }
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void followAndUnfollowFromTheRanking() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        AppTestSupport.loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertMoreActivity.class)
                .putExtra("expertUrl", AppConfig.expertMoreUrl + "listKey=profitList").putExtra("slideIndex", 2);
        ExpertMoreActivity a = Robolectric.buildActivity(ExpertMoreActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.expertRecycleView);
        assertEquals("盈利榜", ((TextView) a.findViewById(R.id.centerTopTitle)).getText().toString());
        waitUntil("the experts", () -> list.getAdapter().getCount() == 5);
        assertEquals("亚盘之王", rowText(list, 0, R.id.expertNameView));
        assertEquals("1", rowText(list, 0, R.id.expertRankView));

        // The button of a freshly built row view is clicked. The waits below re-read the row
        // through the adapter, so they only pass once the adapter's data has changed.
        list.getAdapter().getView(0, null, list).findViewById(R.id.expertFollowBtn).performClick();
        waitUntil("the follow", () -> "已关注".equals(rowText(list, 0, R.id.expertFollowBtn)));
        assertEquals("关注成功", AppTestSupport.toast());

        list.getAdapter().getView(0, null, list).findViewById(R.id.expertFollowBtn).performClick();
        waitUntil("the unfollow", () -> "+关注".equals(rowText(list, 0, R.id.expertFollowBtn)));
        assertEquals("已取消关注", AppTestSupport.toast());
        // After both requests the empty or no-network page stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.noDataOrNetPage).getVisibility());
    }
}
