/*
 * One Robolectric walk from app start to buying a match recommendation. The test opens the Home
 * tab's channel grid, then a channel's match list, then the match's AI recommendation screen. It
 * checks the live header and the locked price, then a recharge that ends unpaid, a paid purchase
 * that lowers the server balance, and a countdown whose end reloads the header. There is no
 * @Before, so the test starts the server and resets the session itself. tearDown stops the
 * countdowns after every run, so their timers cannot reach into the next test.
 */
package com.renlavel.intelligence.activity.tuijian;

import static com.renlavel.intelligence.AppTestSupport.server;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.home.TabIndexActivity;
import com.renlavel.intelligence.model.QMCBoolean;
import com.renlavel.intelligencea.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A smart-recommendation row of the Home tab's channel opens the match's AI recommendation: its live header, refreshed while the match runs, a recharge that ends unpaid or the buy. */
@RunWith(RobolectricTestRunner.class)
public class AIMatchRecommendTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        // This runs even when the test fails, so a countdown left running cannot affect later
        // tests.
        AppTestSupport.stopCountdowns();
    }

    @Test
    public void aRowOpensTheRecommendationThatTheUserBuys() throws Exception {
        server();
        AppTestSupport.resetSession();
        // The lambda is the condition to wait for: both the switch and format settings must be in
        // preferences before the next screen is opened.
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("userSwitchRw").contains("ml_limitFreeSwitch")
                && AppTestSupport.prefs("formatSetting").contains("formatSettingTopIcon"));
        String userNo = AppTestSupport.loginNewUser();

        TabIndexActivity home = AppTestSupport.tab(0);
        GridView channels = (GridView) home.findViewById(R.id.recommendInfoGridView);
        waitUntil("the channels", () -> channels.getAdapter() != null);
        // The first channel cell is built straight from the adapter and clicked, with no wait for
        // the grid to lay out its children.
        channels.getAdapter().getView(0, null, channels).performClick();
        DataRecommendListActivity list = AppTestSupport.openNext(home);
        RecyclerView rows = (RecyclerView) list.refreshLayouts[0].findViewById(R.id.dataListView);
        waitUntil("the channel's matches", () -> rows.getAdapter().getItemCount() == 3);
        // Idling lays out the rows, so the view holder at position 0 exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AIMatchRecommend a = AppTestSupport.openNext(list);
        waitUntil("the live header", () -> "巴萨".equals(text(a, R.id.home_team_name)));
        // The four fields are joined with "|" so that one assertion checks them all and a failure
        // shows every value.
        assertEquals("VS|01-02 03:45|总 1 主 1|2018赛季 18", text(a, R.id.tv_vs) + "|" + text(a, R.id.game_time)
                + "|" + text(a, R.id.home_team_ranking) + "|" + text(a, R.id.game_group));
        waitUntil("the locked recommendation", () -> a.findViewById(R.id.not_pay_layout).getVisibility() == View.VISIBLE);
        assertEquals("10", text(a, R.id.prize_tv));
        a.findViewById(R.id.right_bottom_layout).performClick();
        // The recharge ends unpaid, so the balance the new user started with stays at 0.00.
        assertEquals("充值失败", AppTestSupport.rechargeUnpaid(a));
        assertEquals("0.00", server().account(userNo).get("balance"));

        server().setBalance(userNo, "20.00");
        // The user logs in again after the server-side balance change, so the next purchase runs
        // with a balance of 20.00.
        AppTestSupport.login(userNo);
        a.findViewById(R.id.right_bottom_layout).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("您将支付10红料购买本场比赛推荐", ((TextView) popup.findViewById(R.id.windowPromptString)).getText().toString());
        popup.findViewById(R.id.window_ok).performClick();
        waitUntil("the bought recommendation", () -> "巴萨 -0.75".equals(text(a, R.id.ypResult)));
        assertEquals("已付款", text(a, R.id.pay_tv));
        // The balance was 20.00, and the recommendation costs 10, which leaves 10.00.
        assertEquals("10.00", server().account(userNo).get("balance"));

        // The match has not started: a 60 s countdown runs, and its end reloads the live header.
        waitUntil("the live countdown", () -> {
            for (QMCBoolean flag : a.timeService.getRunFlags()) {
                // The loop looks for a running flag whose thread id is this screen's
                // live-countdown tag.
                if (a.liveTimeDownTag.equals(flag.getThreadId()) && flag.getIsRun()) {
                    return true;
                }
            }
            return false;
        });
        // The time is cleared so that the final wait can pass only after the reload writes it
        // again.
        a.gameTime.setText("");
        // The countdown is notified for the live tag with -1 rather than waiting out the 60 s, and
        // its end must reload the header.
        a.timeService.notifyCountDown(-1L, a.liveTimeDownTag);
        waitUntil("the reloaded header", () -> "01-02 03:45".equals(text(a, R.id.game_time)));
    }
}
