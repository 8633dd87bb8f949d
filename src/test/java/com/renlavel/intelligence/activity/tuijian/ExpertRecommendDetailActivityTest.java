/*
 * Covers ExpertRecommendDetailActivity, opened either from the home tab's plan list or directly
 * from an expert id and a recommend id. A locked plan shows its price; following and then buying
 * it with the balance unlocks the reason and hides the buy bar. The purchase is traced into the
 * order list, the order detail (where the follow is undone) and the account records. Two shorter
 * tests check two cases: a user with a 0.00 balance has the buy refused, and a logged-out buy
 * starts the login screen. setUp gives each test a server and a reset session, and tearDown stops
 * countdowns.
 */
package com.renlavel.intelligence.activity.tuijian;

import static com.renlavel.intelligence.AppTestSupport.server;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.activity.order.ExportOrderDetailActivity;
import com.renlavel.intelligence.activity.home.TabIndexActivity;
import com.renlavel.intelligence.activity.order.OrderListActivity;
import com.renlavel.intelligence.activity.order.PersonAccountDetailActivity;
import com.renlavel.intelligencea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An expert's plan: follow, buy with the balance (then its order and account record), a refused buy, and the login a logged-out buyer is sent to. */
@RunWith(RobolectricTestRunner.class)
public class ExpertRecommendDetailActivityTest {

    /**
     * Runs before every test so each one starts from the same server and session. Tests that need
     * a user log one in themselves.
     */
    @Before
    public void setUp() {
        server();
        AppTestSupport.resetSession();
    }

    /**
     * Builds the detail screen straight from the two ids as extras, skipping the home list.
     */
    private static ExpertRecommendDetailActivity open(String expertId, String recommendId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertRecommendDetailActivity.class)
                .putExtra("expertId", expertId).putExtra("recommendId", recommendId);
        return Robolectric.buildActivity(ExpertRecommendDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Confirms the price popup; returns its text. */
    private static String confirmPrice() {
        // Takes the application's latest popup window, so it must be called right after the buy
        // click shows the price popup. The prompt is read after the OK click, from the same
        // content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.window_ok).performClick();
        return ((TextView) popup.findViewById(R.id.windowPromptString)).getText().toString();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopCountdowns();
    }

    @Test
    public void followAndBuyUnlockTheReason() throws Exception {
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("formatSetting").contains("formatSettingTopIcon"));
        String userNo = AppTestSupport.loginNewUser();
        // 20.00 covers the 8 price, so after the buy the balance must read 12.00.
        server().setBalance(userNo, "20.00");
        TabIndexActivity home = AppTestSupport.tab(0);
        ListView plans = (ListView) home.findViewById(R.id.recommendRecycleView);
        // The home list must hold its 5 plans before row 0 can be clicked.
        waitUntil("the Home tab's plans", () -> plans.getAdapter() != null && plans.getAdapter().getCount() == 5);
        plans.getAdapter().getView(0, null, plans).performClick();
        ExpertRecommendDetailActivity a = AppTestSupport.openNext(home);
        waitUntil("the plan", () -> "英超焦点：曼联主场稳胆".equals(text(a, R.id.recommendInfoTitleView)));
        // Before payment the plan is locked. The reason is replaced by a tip, the countdown shows,
        // the first team's picks sit behind 付费查看, and the 8红料 to pay is shown next to the original
        // 10红料.
        assertEquals("付款后显示方案内容及推荐理由", text(a, R.id.recommendResonTipView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.counutDownTimeLayout).getVisibility());
        assertEquals("付费查看", text(a, R.id.firstTeamNoPayStateView));
        assertEquals("8红料", text(a, R.id.payAmountView));
        assertEquals("10红料", text(a, R.id.originalPriceView));

        a.findViewById(R.id.guanZhuLayout).performClick();
        waitUntil("the follow", () -> "已关注".equals(text(a, R.id.subcribeBtn)));
        assertEquals("关注成功", AppTestSupport.toast());

        // The buy click only opens the price popup; the order is placed when confirmPrice presses
        // OK. The prompt states the 8 that is charged.
        a.findViewById(R.id.confirmBtn).performClick();
        assertEquals("您将支付8红料购买本场比赛推荐", confirmPrice());
        // Once the plan is bought, the reason appears, the buy bar goes and the first team's info
        // shows. The balance falls from 20.00 by 8 to 12.00.
        waitUntil("the bought plan", () -> text(a, R.id.recommendResonTipView).startsWith("曼联主场五连胜"));
        assertEquals(View.GONE, a.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.firtTeamInfoLayout).getVisibility());
        assertEquals("12.00", server().account(userNo).get("balance"));

        // The purchase is an order, which the order list opens as an expert plan's, and a 购买 in the account detail.
        OrderListActivity orders = AppTestSupport.fromMineTab(0);
        RecyclerView rows = (RecyclerView) orders.findViewById(R.id.order_list_recycleView);
        waitUntil("the order", () -> rows.getAdapter().getItemCount() == 1);
        // The recycler lays out its rows only when the main looper runs. It is idled first because
        // findViewHolderForAdapterPosition could otherwise give null for row 0.
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_view).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(ExportOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order detail is built from the started Intent, so it receives the same orderId extra
        // that it must then show.
        ExportOrderDetailActivity order = Robolectric.buildActivity(ExportOrderDetailActivity.class, next).setup().get();
        waitUntil("the order's plan", () -> text(order, R.id.recommendResonTipView).startsWith("曼联主场五连胜"));
        assertEquals("英超焦点：曼联主场稳胆", text(order, R.id.recommendInfoTitleView));
        assertEquals(next.getStringExtra("orderId"), text(order, R.id.order_id_tv));
        // The follow made on the plan screen shows here too, and unfollowing from the order detail
        // sets the button back to +关注.
        assertEquals("已关注", text(order, R.id.subcribeBtn));
        order.findViewById(R.id.guanZhuLayout).performClick();
        waitUntil("the unfollow", () -> "+关注".equals(text(order, R.id.subcribeBtn)));
        PersonAccountDetailActivity account = AppTestSupport.fromMineTab(1);
        RecyclerView records = (RecyclerView) account.findViewById(R.id.money_list_recycleView);
        // The purchase must be the account's only record, shown as 购买 with -8.00.
        waitUntil("the purchase record", () -> records.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View record = records.findViewHolderForAdapterPosition(0).itemView;
        // State and amount are joined with "|" so that one assertion reports both.
        assertEquals("购买|-8.00", ((TextView) record.findViewById(R.id.state_tv)).getText() + "|"
                + ((TextView) record.findViewById(R.id.prize_tv)).getText());
    }

    @Test
    public void tooLowABalanceIsRefused() throws Exception {
        // No balance is set for this user, and the check below finds 0.00, so the 12红料 plan cannot
        // be paid.
        String userNo = AppTestSupport.loginNewUser();
        ExpertRecommendDetailActivity a = open("E002", "R1002");
        waitUntil("the plan", () -> "12红料".equals(text(a, R.id.payAmountView)));
        a.findViewById(R.id.confirmBtn).performClick();
        // The prompt is not checked here; only the OK press matters.
        confirmPrice();
        waitUntil("the refusal", () -> "余额不足，请先充值".equals(AppTestSupport.toast()));
        // The refusal takes nothing from the balance and leaves the buy bar visible.
        assertEquals("0.00", server().account(userNo).get("balance"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void loggedOutBuyOpensLogin() throws Exception {
        // Clearing userInfo leaves no logged-in user, yet the plan still loads with its 6红料 price.
        AppTestSupport.prefs("userInfo").edit().clear().commit();
        ExpertRecommendDetailActivity a = open("E003", "R1004");
        waitUntil("the plan", () -> "6红料".equals(text(a, R.id.payAmountView)));
        a.findViewById(R.id.confirmBtn).performClick();
        // A logged-out buy goes straight to UserLoginActivity; no price popup is confirmed.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
