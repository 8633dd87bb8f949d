/*
 * Checks the Mine tab's header and menu rows under Robolectric, with each test opening the tab
 * through open() using the tab host's intent for index 2. setUp points the app at the
 * AppTestSupport server, resets the session and sets the screen height before any activity is
 * built. Clicks are judged through nextStarted, which returns the started activity's class or, for
 * an intent with no component, its action. When logged out, the header and the first rows lead to
 * login, and settings go through a login for a result. When logged in, the account is read again
 * on every resume.
 */
package com.renlavel.intelligence.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.activity.order.OrderListActivity;
import com.renlavel.intelligence.activity.order.PersonAccountDetailActivity;
import com.renlavel.intelligence.activity.personal.AboutActivity;
import com.renlavel.intelligence.activity.personal.PersonInfoActivity;
import com.renlavel.intelligence.activity.setting.MessageBackActivity;
import com.renlavel.intelligence.activity.setting.SettingActivity;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab, created from the intent that MainActivity's tab host gives it. */
@RunWith(RobolectricTestRunner.class)
public class TabMineActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        // Set here rather than by annotation so that every activity built later in the test uses
        // this height.
        RuntimeEnvironment.setQualifiers("h900dp");
    }

    private ActivityController<TabMineActivity> open() {
        Intent tab = TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 2);
        return Robolectric.buildActivity(TabMineActivity.class, tab).setup();
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent such as the dial one carries only an action, so the action string is returned
        // in place of a class name. getNextStartedActivity also removes the intent from the queue,
        // so each click is checked against its own intent.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static void clickRow(Activity activity, int position) {
        AppTestSupport.clickRow(activity, R.id.personl_recycleView, position);
    }

    @Test
    public void loggedOutTheHeaderOrdersAccountAndSettingsLeadToLogin() {
        TabMineActivity mine = open().get();
        assertEquals("登录/注册", ((TextView) mine.findViewById(R.id.mineUserName)).getText().toString());

        mine.findViewById(R.id.mineHeader).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted(mine));
        // Rows 0 and 1 each lead to the login screen while no user is logged in.
        for (int row = 0; row < 2; row++) {
            clickRow(mine, row);
            assertEquals(UserLoginActivity.class.getName(), nextStarted(mine));
        }

        // Row 6 starts the login for a result, and only a RESULT_OK coming back from login then
        // opens the settings screen.
        clickRow(mine, 6);
        Intent login = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(mine).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(SettingActivity.class.getName(), nextStarted(mine));
    }

    @Test
    public void loggedInItShowsTheAccountAgainOnEachResume() throws Exception {
        AppTestSupport.login("10000001");
        ActivityController<TabMineActivity> controller = open();
        TabMineActivity mine = controller.get();
        TextView balance = (TextView) mine.findViewById(R.id.mineBalance);
        // Waited on because the balance arrives from the server after setup; 128.00 is what the
        // server answers for user 10000001.
        AppTestSupport.waitUntil("the account", () -> "余额：128.00元".equals(balance.getText().toString()));
        assertEquals("球迷小王", ((TextView) mine.findViewById(R.id.mineUserName)).getText().toString());

        // A stale stored balance is replaced by the server's on the next resume.
        AppTestSupport.prefs("userInfo").edit().putString("balance", "1.00").commit();
        // On resume the stored 1.00 is shown at once and is replaced when the server answers; the
        // two checks below assert that order.
        controller.pause().resume();
        assertEquals("余额：1.00元", balance.getText().toString());
        AppTestSupport.waitUntil("the account again", () -> "余额：128.00元".equals(balance.getText().toString()));

        mine.findViewById(R.id.mineHeader).performClick();
        assertEquals(PersonInfoActivity.class.getName(), nextStarted(mine));
    }

    @Test
    public void eachMenuRowOpensItsScreen() throws Exception {
        AppTestSupport.login("10000001");
        TabMineActivity mine = open().get();
        // Expected screens by row index. The null at row 2 means no started activity is checked
        // there, and that row's version check is confirmed by the toast at the end.
        String[] expected = {OrderListActivity.class.getName(), PersonAccountDetailActivity.class.getName(), null,
                MessageBackActivity.class.getName(), AboutActivity.class.getName(), Intent.ACTION_DIAL};
        // Runs rows 0 to 5 only, ending with the dial action, so row 6 is not clicked here.
        for (int row = 0; row < expected.length; row++) {
            clickRow(mine, row);
            if (expected[row] != null) {
                assertEquals(expected[row], nextStarted(mine));
            }
        }
        // "update" asked the server, whose latest version is this one.
        AppTestSupport.waitUntil("the version check", () -> "当前已是最新版本".equals(AppTestSupport.toast()));
    }
}
