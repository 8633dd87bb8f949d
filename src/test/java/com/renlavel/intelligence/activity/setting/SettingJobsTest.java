/*
 * Robolectric tests of the settings screen (push switch and logout), the feedback screen and the
 * about screen, each run for a freshly logged-in user. The pushSetting helper reads what the
 * server stored for the user's push switch. Each server-side change is checked against the account
 * map, together with the local preferences the screen writes.
 */
package com.renlavel.intelligence.activity.setting;

import static com.renlavel.intelligence.AppTestSupport.prefs;
import static com.renlavel.intelligence.AppTestSupport.toast;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.personal.AboutActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Settings, feedback and about, for a logged-in user, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private StubServer server;
    private String userNo;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetSession();
        userNo = AppTestSupport.loginNewUser();
    }

    @SuppressWarnings("unchecked")
    private String pushSetting() {
        // The cast is unchecked. The helper returns null when the account has no "pushSettings"
        // map, which means the switch was never saved.
        Map<String, Object> settings = (Map<String, Object>) server.account(userNo).get("pushSettings");
        return settings == null ? null : (String) settings.get("mainSwitch");
    }

    @Test
    public void thePushSwitchIsSavedForTheUserAndLogoutEndsTheLogin() throws Exception {
        prefs("pushState").edit().putBoolean("mainSwitch", false).commit();   // cached off, the server has it on
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View button = setting.findViewById(R.id.quiet_btn);
        // The wait ends only when the button's background has exactly this color, meaning the
        // screen has replaced the cached state with the state loaded from the server.
        waitUntil("the server's state shown", () -> ((GradientDrawable) button.getBackground()).getColor()
                .getDefaultColor() == 0xFFE8341C);
        // One click flips the switch. The server then holds "0", and the cached preference is
        // false as well.
        button.performClick();
        waitUntil("the switch saved", () -> "保存成功".equals(toast()));
        assertEquals("0", pushSetting());
        // A default of true means this passes only when false is actually stored.
        assertTrue(!prefs("pushState").getBoolean("mainSwitch", true));

        setting.findViewById(R.id.login_quit).performClick();
        // Logout asks for confirmation in a popup window. Clicking its ok button goes ahead with
        // the logout.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.window_ok).performClick();
        waitUntil("the logout", setting::isFinishing);
        // The default "x" means this passes only when an empty token was written explicitly, not
        // when the key is simply missing.
        assertEquals("", prefs("userInfo").getString("accessToken", "x"));
        assertTrue(!prefs("userInfo").getBoolean("login_success", true));
    }

    @Test
    public void feedbackIsStoredAsTyped() throws Exception {
        MessageBackActivity back = Robolectric.buildActivity(MessageBackActivity.class).setup().get();
        back.findViewById(R.id.loginBtn).performClick();
        // An empty submission is refused on the device with a toast, so no wait is needed.
        assertEquals("请输入您的意见或者建议", toast());

        // The percent sign, plus sign and spaces check that the text reaches the server exactly as
        // typed, with no change from encoding.
        String text = "比分刷新慢 100% + 希望改进";
        ((EditText) back.findViewById(R.id.messageBack)).setText(text);
        back.findViewById(R.id.loginBtn).performClick();
        waitUntil("the feedback saved", back::isFinishing);
        List<?> feedback = (List<?>) server.account(userNo).get("feedback");
        // The user is new, so the first feedback entry is the one just sent.
        assertEquals(text, ((Map<?, ?>) feedback.get(0)).get("content"));
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本:v" + AppConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.textVersion)).getText().toString());
        about.findViewById(R.id.btnUserAgreement).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The agreement opens in ActionDetailActivity, which receives the configured agreement
        // address as the "linkUrl" extra.
        assertEquals(AppConfig.USER_AGREEMENT_URL, next.getStringExtra("linkUrl"));
    }
}
