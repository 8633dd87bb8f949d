/*
 * Each test presets the stored state of a returning user, runs the start through
 * AppTestSupport.startAndOpenNext until a chosen stored value shows up, and then checks what the
 * start wrote into named SharedPreferences files and into the replacement server. The StubServer
 * kept by setUp ties the tests to that server: it issues tokens, reports accounts and device
 * tokens, and is stopped for the offline case.
 */
package com.renlavel.intelligence;

import static com.renlavel.intelligence.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.TextView;

import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligence.activity.information.ActionActivity;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;

/**
 * The start's jobs against the replacement server, for a user who has been here before
 * (firstInstall already false): auto login, switches, alert messages, home icons, and a start
 * with the server down.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetSession();
        // commit writes synchronously, so the flag is in place before any test starts the program.
        prefs("customFlagInfo").edit().putBoolean("firstInstall", false).commit();
    }

    @Test
    public void autoLoginStoresTheUserTokenAndAccountAndRegistersTheDevice() throws Exception {
        // A token the server itself issued for user 10000001, unlike the "ALT-forged" token of the
        // next test.
        String token = server.issueAutoLoginToken("10000001");
        prefs("userInfo").edit().putString("lastuserNo", "10000001").putString("autologintoken", token)
                .putBoolean("auto_login", true).commit();
        SharedPreferences user = prefs("userInfo");

        // The user's own alert (location "mine") comes only when the request names the logged-in user.
        Intent next = AppTestSupport.startAndOpenNext(() -> "128.00".equals(user.getString("balance", ""))
                && prefs("popInfoState").contains("mineMsgState"));

        // The wait covered both the balance 128.00 and the user's own message state, so the login
        // had finished before these stored user fields are read.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10000001", user.getString("userno", ""));
        // When the token is missing, the failure message shows the server's account record for the
        // user.
        assertTrue(server.account("10000001").toString(), !user.getString("accessToken", "").isEmpty());
        assertEquals("球迷小王", user.getString("nickname", ""));
        // The device registration can land after the next screen's Intent, so it is polled for:
        // true once any device token on the server carries userNo 10000001.
        AppTestSupport.waitUntil("the device token merged with the user", () -> {
            for (Map<String, Object> device : server.deviceTokens()) {
                if ("10000001".equals(device.get("userNo"))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void anUnknownAutoLoginTokenLeavesNobodyLoggedIn() throws Exception {
        prefs("userInfo").edit().putString("lastuserNo", "10000001").putString("autologintoken", "ALT-forged")
                .putBoolean("auto_login", true).commit();

        // Waits for the alert message rather than for user fields, which this start leaves empty.
        Intent next = AppTestSupport.startAndOpenNext(
                () -> !prefs("popInfoState").getString("alertPopMsg", "").isEmpty());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", prefs("userInfo").getString("userno", ""));
        assertEquals("", prefs("userInfo").getString("accessToken", ""));
    }

    @Test
    public void theSwitchesLandInUserSwitchRw() throws Exception {
        SharedPreferences switches = prefs("userSwitchRw");
        // All three values are waited for because each check below reads one of them;
        // graph_check_switch sits in userInfo, not in userSwitchRw.
        AppTestSupport.startAndOpenNext(() -> switches.contains("ml_limitFreeSwitch")
                && switches.contains("ml_orderTips") && prefs("userInfo").contains("graph_check_switch"));

        assertEquals("0", switches.getString("ml_limitFreeSwitch", ""));
        assertEquals("充值到账可能有1-3分钟延迟，请耐心等待", switches.getString("ml_android_chargeTips", ""));
        assertEquals("推荐购买后不支持退款，请确认后再付款", switches.getString("ml_orderTips", ""));
        assertEquals("0", prefs("userInfo").getString("graph_check_switch", ""));
        // "881_1.1.16" names this build's channel and version.
        assertTrue(prefs("addInfo").getBoolean("advertSwichFlag", false));
    }

    @Test
    public void theAlertMessagesLandInPopInfoState() throws Exception {
        SharedPreferences pop = prefs("popInfoState");
        // After homeMsgState shows up, alertPopMsg is read as raw JSON and matched on its quoted
        // message ids.
        AppTestSupport.startAndOpenNext(() -> pop.contains("homeMsgState"));

        String json = pop.getString("alertPopMsg", "");
        assertTrue(json, json.contains("\"1001\"") && json.contains("\"1003\""));
        // Nobody is logged in, so the user's own message is not among them.
        assertTrue(json, !json.contains("\"1002\""));
        assertEquals("0", pop.getString("homeMsgState", ""));
    }

    @Test
    public void theHomeIconsLandInFormatSetting() throws Exception {
        SharedPreferences format = prefs("formatSetting");
        AppTestSupport.startAndOpenNext(() -> format.contains("formatSettingTopIcon"));

        String icons = format.getString("formatSettingTopIcon", "");
        // The stored icon text must hold two entry names and must not hold a third.
        assertTrue(icons, icons.contains("足球资料库") && icons.contains("新人礼包"));
        assertTrue(icons, !icons.contains("红单精选"));
    }

    @Test
    public void withTheServerStoppedTheStartStillReachesTheMainScreenAndTheHomeTabsDefaultIcons() throws Exception {
        // Stopped before the start, so the start gets no answer from the server.
        server.stop();
        try {
            // Nothing will be stored, so the condition is true at once and the call is used only
            // for the Intent it returns.
            Intent next = AppTestSupport.startAndOpenNext(() -> true);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("", prefs("userInfo").getString("userno", ""));
            // No icons were stored, so the Home tab shows the app's four default entries.
            Activity home = AppTestSupport.tab(0);
            // Each cell is made fresh through the adapter's getView with no view to reuse;
            // position 2 is the third default entry.
            GridView icons = (GridView) home.findViewById(R.id.marketGridView);
            assertEquals("投注技巧", ((TextView) icons.getAdapter().getView(2, null, icons).findViewById(R.id.name)).getText().toString());
            icons.getAdapter().getView(1, null, icons).performClick();
            // getNextStartedActivity hands back each started Intent once, so the check after the
            // next click sees only that click's Intent.
            assertEquals(ActionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            icons.getAdapter().getView(3, null, icons).performClick();
            // With userno empty, the fourth entry opens the login screen.
            assertEquals(UserLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Inside finally, so the server is asked for again even when an assertion above fails.
            AppTestSupport.server();
        }
    }
}
