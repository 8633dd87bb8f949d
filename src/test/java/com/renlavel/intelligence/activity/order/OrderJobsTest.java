/*
 * Robolectric tests that sign in user 10000001 and build the order list, order detail and account
 * detail screens, then check what they show against data the test server returns. Loading is
 * asynchronous, so each test polls with waitUntil rather than asserting straight after setup. The
 * rows helper idles the main looper before every lookup, so posted adapter and layout work has run
 * before counts or view holders are read. The pull helper makes a synthetic drag gesture, which
 * the paging test uses to load more and to refresh.
 */
package com.renlavel.intelligence.activity.order;

import static com.renlavel.intelligence.AppTestSupport.prefs;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

/** The order list, order detail and account detail of user 10000001, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        // The session is reset before the login, so every test starts signed in as 10000001,
        // whatever the previous test left behind.
        AppTestSupport.resetSession();
        AppTestSupport.login("10000001");
    }

    /** Builds a screen as the Mine tab starts it: by class name. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClassName changes the given intent in place so its component is the screen class in
        // the application's package. setup() runs the activity through create, start and resume
        // before get() returns it.
        return Robolectric.buildActivity(screen, intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName())).setup().get();
    }

    private static String text(View root, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException, so a changed layout fails the test at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity a, int id) {
        // Idling runs everything already posted to the main thread. This is why the tests call
        // rows again after each scrollToPosition, even when they ignore the result: it flushes the
        // scroll before a pull or a view-holder lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) a.findViewById(id);
    }

    /** A finger drag of dy pixels over the pull-to-refresh layout. */
    private static void pull(Activity a, float dy) {
        View v = a.findViewById(R.id.smoothRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at the centre of the view, so it lands inside whatever child takes
        // the touch.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 10 ms apart and the y offset is dy*min(i,2)/2. For dy = -300 that gives
            // y, y-150, y-300 and y-300: the finger drags up and is released. A positive dy pulls
            // down instead.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], x, y + dy * Math.min(i, 2) / 2, 0));
        }
    }

    @Test
    public void aRowOfTheOrderListOpensItsDetail() throws Exception {
        OrderListActivity list = open(OrderListActivity.class, new Intent());
        // The first page holds exactly 10 rows. A different count keeps the wait going until it
        // times out.
        waitUntil("the first page", () -> rows(list, R.id.order_list_recycleView).getAdapter().getItemCount() == 10);
        View first = rows(list, R.id.order_list_recycleView).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("皇家马德里", text(first, R.id.home_team));
        first.performClick();

        // getNextStartedActivity returns the intent that the click recorded and removes it, so a
        // second call would not see it again.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DataOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the order id as the "orderId" extra.
        // theOrderDetailShowsTheOrderAndTheOrderTips opens the detail with the same extra and id.
        assertEquals("D20261211", next.getStringExtra("orderId"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLastAndPullingDownReloads() throws Exception {
        OrderListActivity list = open(OrderListActivity.class, new Intent());
        RecyclerView rv = rows(list, R.id.order_list_recycleView);
        waitUntil("the first page", () -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        rows(list, R.id.order_list_recycleView);
        // The last row is scrolled into view first. A negative dy makes this a pull-up, which asks
        // for the next page.
        pull(list, -300);
        // The row count going from 10 to 11 shows that the second page was appended and held one
        // row.
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 11);
        // This snapshot of the order-list requests sent so far lets the next pull prove that it
        // sends nothing.
        int sent = AppTestSupport.server().requests("order/orderList").size();

        rv.scrollToPosition(10);
        rows(list, R.id.order_list_recycleView);
        pull(list, -300);
        assertEquals("已至尾页", AppTestSupport.toast());
        // At the last page the list only shows a toast. The request count must stay the same.
        assertEquals(sent, AppTestSupport.server().requests("order/orderList").size());

        rv.scrollToPosition(0);
        rows(list, R.id.order_list_recycleView);
        pull(list, 300);
        // Pulling down from the top goes back to page one. The count returning to 10 shows the
        // list was replaced, not appended to.
        waitUntil("page 1 again", () -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void theOrderDetailShowsTheOrderAndTheOrderTips() throws Exception {
        // The tips text is committed to preferences before the screen is built, because the screen
        // reads it there when it is created.
        prefs("userSwitchRw").edit().putString("ml_orderTips", "推荐仅供参考").commit();
        DataOrderDetailActivity detail = open(DataOrderDetailActivity.class, new Intent().putExtra("orderId", "D20261211"));
        // The team name is read through the decor view because it is not under a single container
        // like the later fields.
        waitUntil("the order", () -> "皇家马德里".equals(text(detail.getWindow().getDecorView(), R.id.homeName)));

        assertEquals("等待赛果", text(detail.getWindow().getDecorView(), R.id.state_tv));
        assertEquals("推荐仅供参考", text(detail.findViewById(R.id.order_detail_middle_layout), R.id.prompt_tv));
        assertEquals("D20261211", text(detail.findViewById(R.id.orderDetailBottomLayout), R.id.order_id_tv));
    }

    @Test
    public void theAccountDetailOpensWithNoStoredUser() {
        // userInfo is cleared after the login, so the screen is built with no stored user. The
        // test expects an empty list straight away, with no wait.
        prefs("userInfo").edit().clear().commit();
        PersonAccountDetailActivity account = open(PersonAccountDetailActivity.class, new Intent());
        assertEquals(0, rows(account, R.id.money_list_recycleView).getAdapter().getItemCount());
    }

    @Test
    public void theAccountDetailShowsBalanceAndRecords() throws Exception {
        PersonAccountDetailActivity account = open(PersonAccountDetailActivity.class, new Intent());
        // The user has four money records.
        waitUntil("the records", () -> rows(account, R.id.money_list_recycleView).getAdapter().getItemCount() == 4);

        // The balance is shown with two decimals.
        assertEquals("128.00", text(account.getWindow().getDecorView(), R.id.balance_tv));
        View newest = rows(account, R.id.money_list_recycleView).findViewHolderForAdapterPosition(0).itemView;
        // Position 0 holds the newest record, with its amount shown signed.
        assertEquals("+38.00", text(newest, R.id.prize_tv));
    }
}
