/*
 * Walks the expert channel screen against the test server: a follow tap while logged out starts
 * the login screen, handing back that login's result reloads the lists as the new user, and a
 * second tap follows the first expert. It then opens the profit tab, asks for the page after the
 * last and opens the help page. The lists are private RecyclerViews reached by reflection, and
 * rows are produced by binding view holders directly.
 */
package com.renlavel.intelligence.activity.home;

import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The expert channel: follow after login, the profit tab and its last page, the help page. */
@RunWith(RobolectricTestRunner.class)
public class TabExpertActivityTest {

    /**
     * recyclerViews is a private array indexed by tab; this test uses 0 for the follow tab and 2
     * for the profit tab.
     */
    private static RecyclerView list(TabExpertActivity a, int tab) throws Exception {
        java.lang.reflect.Field f = TabExpertActivity.class.getDeclaredField("recyclerViews");
        f.setAccessible(true);
        return ((RecyclerView[]) f.get(a))[tab];
    }

    /** Row pos of a list, bound as the list would show it. */
    private static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder by hand yields the row for any position, even one the
        // RecyclerView has not laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followAfterLoginThenProfitTabAndHelp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        // Clearing userInfo makes the screen start logged out, which the first follow tap depends
        // on.
        AppTestSupport.prefs("userInfo").edit().clear().commit();
        TabExpertActivity a = Robolectric.buildActivity(TabExpertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TabExpertActivity.class)).setup().get();
        RecyclerView follow = list(a, 0);
        // Logged out the follow tab holds the five recommended experts.
        waitUntil("the recommended experts", () -> follow.getAdapter().getItemCount() == 5);
        row(follow, 0).findViewById(R.id.expertFollowBtn).performClick();
        // Logged out, the follow tap only starts the login screen; its intent is kept so its
        // result can be handed back later.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        String userNo = AppTestSupport.loginNewUser();
        // Reporting RESULT_OK for that login intent is what makes the screen reload as the user
        // just created.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, null);
        // The reload ends with the recommended experts, asked for once the lists before them came.
        waitUntil("the reload as the new user", () -> AppTestSupport.server().requests("expert/expertList").stream()
                .anyMatch(p -> userNo.equals(p.get("userNo")) && "pushList".equals(p.get("listKey"))));
        waitUntil("the recommended experts", () -> follow.getAdapter().getItemCount() == 5);
        // The same tap as before, now with a session, follows the expert instead of asking for a
        // login.
        row(follow, 0).findViewById(R.id.expertFollowBtn).performClick();
        // Followed: the expert's card, its two plans, and four recommended experts.
        waitUntil("the followed expert", () -> follow.getAdapter().getItemCount() == 7);
        assertEquals("老炮说球", text(row(follow, 0), R.id.expertNameView));
        assertEquals("已关注", text(row(follow, 0), R.id.expertFollowBtn));
        assertEquals("英超焦点：曼联主场稳胆", text(row(follow, 1), R.id.planTitleView));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.containMainLayout)).getChildAt(0);
        // The tab strip is the first child of containMainLayout, and its child 2 is the profit
        // tab.
        tabs.getChildAt(2).performClick();
        RecyclerView profit = list(a, 2);
        // Five expert cards and the five plans, the best profit first.
        waitUntil("the profit tab", () -> profit.getAdapter().getItemCount() == 10);
        assertEquals("亚盘之王", text(row(profit, 0), R.id.expertNameView));
        // Asking for another page after what the profit tab has loaded ends in the last-page toast
        // rather than new rows.
        a.loadNextPage();
        waitUntil("the last page", () -> "已至尾页".equals(AppTestSupport.toast()));

        // The top-right button opens the help page in ActionDetailActivity with
        // AppConfig.EXPERT_HELP_URL as its linkUrl.
        a.findViewById(R.id.topRightBtn).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(AppConfig.EXPERT_HELP_URL, help.getStringExtra("linkUrl"));
    }
}
