/*
 * Runs the login flows through the app's own screens against the AppTestSupport server: SMS login
 * with a picture captcha, a wrong SMS code, a wrong captcha, password login, a captcha after wrong
 * passwords, and recovery by SMS. setUp resets the session and turns graph_check_switch off in
 * userInfo, so only tests that set it to 1 get the captcha dialog. tearDown calls
 * AppTestSupport.stopCountdowns after every test. The helpers read toasts, wait for the
 * VerifyCodeDialog and its picture, read the picture's four digits from pixels, and type codes
 * into the dialog or the SMS cells. The server is asked for the codes it sent and the accounts it
 * holds, so each result is checked on both sides.
 */
package com.renlavel.intelligence.activity.login;

import static com.renlavel.intelligence.AppTestSupport.prefs;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.component.VerifyCodeDialog;
import com.renlavel.intelligencea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.util.AppUtils;
import stubserver.StubServer;

/** The login jobs from the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private StubServer server;
    /**
     * The userInfo preferences, where the app keeps the session values the tests assert on.
     */
    private SharedPreferences user;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetSession();
        user = prefs("userInfo");
        // Off by default; tests that want the picture captcha set it to 1 before building a
        // screen.
        user.edit().putString("graph_check_switch", "0").commit();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopCountdowns();
    }

    @Test
    public void smsLoginWithPictureCaptchaLogsInAndRegistersTheDevice() throws Exception {
        user.edit().putString("graph_check_switch", "1").commit();
        String mobile = "13900000011";
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // A phone number and the ticked agreement box come first; the login button then opens
        // SmsVerificationActivity.
        login.phoneNumber.setText(mobile);
        login.btn_check_agree.setChecked(true);
        login.loginBtn.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsVerificationActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent, so the screen gets the phone number. With the switch on
        // it shows the captcha dialog, and the right digits make the server send a code and close
        // the dialog.
        SmsVerificationActivity sms = Robolectric.buildActivity(SmsVerificationActivity.class, next).setup().get();
        VerifyCodeDialog dialog = captchaDialog();
        typeCaptcha(dialog, readCaptcha(dialog.findViewById(R.id.check_code_btn)));
        waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null && !dialog.isShowing());
        // After sending, the resend link is hidden and the countdown shows a number in full-width
        // brackets.
        assertEquals(View.GONE, sms.aginst_send.getVisibility());
        waitUntil("the countdown", () -> sms.textCountDown.getText().toString().matches("（\\d+）"));

        typeSmsCode(sms, server.lastSmsCode(mobile));
        // Accepting the code finishes the screen with RESULT_OK. The server's account then holds
        // this mobile, and a token and both login flags are stored.
        waitUntil("the login", sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        String userNo = user.getString("userno", "");
        assertEquals(mobile, server.account(userNo).get("mobileId"));
        assertFalse(user.getString("accessToken", "").isEmpty());
        assertTrue(user.getBoolean("auto_login", false) && user.getBoolean("login_success", false));
        // Polled because the device is tied to the user after login; the check succeeds once any
        // device entry on the server names this userNo.
        waitUntil("the device merged with the user", () -> deviceOf(userNo));

        // Delivering the SMS screen's OK back to the login screen makes it finish with RESULT_OK
        // as well.
        shadowOf(login).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        String mobile = "13900000012";
        Intent intent = new Intent().putExtra("phoneNumber", mobile);
        SmsVerificationActivity sms = Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup().get();
        waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null);
        // Picks a code that must differ from the one sent: 111111 if the sent one is 000000,
        // otherwise 000000.
        typeSmsCode(sms, "000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        waitUntil("the refusal", () -> "短信验证码错误".equals(lastToast()));
        // A refused code leaves the screen open and stores no access token.
        assertFalse(sms.isFinishing());
        assertEquals("", user.getString("accessToken", ""));
    }

    @Test
    public void aWrongPictureCaptchaSendsNoSms() throws Exception {
        user.edit().putString("graph_check_switch", "1").commit();
        Intent intent = new Intent().putExtra("phoneNumber", "13900000013");
        Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup();
        VerifyCodeDialog dialog = captchaDialog();
        String right = readCaptcha(dialog.findViewById(R.id.check_code_btn));
        // Uses the same trick with four digits; no SMS code may be recorded, and the dialog must
        // stay open.
        typeCaptcha(dialog, "0000".equals(right) ? "1111" : "0000");
        waitUntil("the refusal", () -> "图片验证码错误".equals(lastToast()));
        assertNull(server.lastSmsCode("13900000013"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void passwordLoginFromTheLoginScreenRemembersTheUser() throws Exception {
        // Set to false first, so the final assertion shows that the login itself turned auto_login
        // on.
        user.edit().putBoolean("auto_login", false).commit();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.passwordLogin.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        PasswordLoginActivity screen = Robolectric.buildActivity(PasswordLoginActivity.class, next).setup().get();
        screen.editUsername.setText("13800000001");
        screen.editPassword.setText("123456");
        screen.loginBtn.performClick();
        waitUntil("the login", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 10000001 is the account the server holds for 13800000001 with password 123456.
        assertEquals("10000001", user.getString("userno", ""));
        assertFalse(user.getString("accessToken", "").isEmpty());
        assertTrue(user.getBoolean("auto_login", false));
    }

    @Test
    public void wrongPasswordsClearAutoLoginAndThenNeedACaptcha() throws Exception {
        // The server stores the MD5 from AppUtils.md5, the same form the recovery test compares
        // against.
        server.addUser("13900000014", AppUtils.md5("right99"));
        user.edit().putBoolean("auto_login", true).commit();
        PasswordLoginActivity screen = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        screen.editUsername.setText("13900000014");
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.GONE, screen.checkCodeLayout.getVisibility());
            // login_success is reset to true before each try, so the wait can see the refusal turn
            // it false.
            user.edit().putBoolean("login_success", true).commit();
            screen.editPassword.setText("wrong" + i);
            screen.loginBtn.performClick();
            waitUntil("refusal " + i, () -> !user.getBoolean("login_success", true));
            assertEquals("用户名或密码错误", lastToast());
        }
        // After three refusals auto_login is off and the captcha row appears.
        assertFalse(user.getBoolean("auto_login", true));
        waitUntil("the captcha row", () -> screen.checkCodeLayout.getVisibility() == View.VISIBLE);

        // With the captcha row shown but empty, the login is refused on the device: the toast asks
        // for the code and the login/byCode request count stays the same.
        int sent = server.requests("login/byCode").size();
        screen.editPassword.setText("right99");
        screen.loginBtn.performClick();
        assertEquals("请输入验证码", lastToast());
        assertEquals(sent, server.requests("login/byCode").size());

        // A wrong captcha is refused and the picture replaced; the wait compares Bitmap objects by
        // reference, so any new picture counts.
        waitUntil("the captcha picture", () -> captchaBitmap(screen.checkCodeBtn) != null);
        Bitmap first = captchaBitmap(screen.checkCodeBtn);
        screen.editCheckCode.setText("0000".equals(readCaptcha(screen.checkCodeBtn)) ? "1111" : "0000");
        screen.loginBtn.performClick();
        waitUntil("a new captcha", () -> captchaBitmap(screen.checkCodeBtn) != first);
        assertEquals("请输入正确的图片验证码", lastToast());
        // Reading the new picture gives the right digits, and the right password then completes
        // the login.
        screen.editCheckCode.setText(readCaptcha(screen.checkCodeBtn));
        screen.loginBtn.performClick();
        waitUntil("the login", screen::isFinishing);
    }

    @Test
    public void passwordRecoveryBySmsSetsAWorkingPassword() throws Exception {
        String mobile = "13900000015";
        String userNo = server.addUser(mobile, AppUtils.md5("forgotten"));
        PasswordLoginActivity loginScreen = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        // Clicking password_login starts FindBackPasswordActivity, which is identified below by
        // its title.
        loginScreen.password_login.performClick();
        Intent next = shadowOf(loginScreen).getNextStartedActivity();
        FindBackPasswordActivity screen = Robolectric.buildActivity(FindBackPasswordActivity.class, next).setup().get();
        assertEquals("找回密码", ((TextView) screen.findViewById(R.id.centerTopTitle)).getText().toString());

        screen.editPhone.setText(mobile);
        // The SMS button opens the captcha dialog first, and only the right digits make the server
        // send the code.
        screen.btnYanZhengMa.performClick();
        VerifyCodeDialog dialog = captchaDialog();
        typeCaptcha(dialog, readCaptcha(dialog.findViewById(R.id.check_code_btn)));
        waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null && !dialog.isShowing());

        screen.editVerifyCode.setText(server.lastSmsCode(mobile));
        screen.editPwd.setText("newpass88");
        screen.btnNext.performClick();
        waitUntil("the new password", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Success stores loginHasPwd as 1, and the server now holds the MD5 of the new password
        // for this user.
        assertEquals("1", user.getString("loginHasPwd", ""));
        assertEquals(AppUtils.md5("newpass88"), server.account(userNo).get("password"));
    }

    // ---- helpers

    private boolean deviceOf(String userNo) {
        for (Map<String, Object> device : server.deviceTokens()) {
            if (userNo.equals(device.get("userNo"))) {
                return true;
            }
        }
        return false;
    }

    /** The text of the app's last toast (ToastUtil shows its own TextView). */
    private static String lastToast() {
        // Returns null when there is no toast or its view is not a TextView, so a caller comparing
        // a literal with equals simply keeps waiting.
        if (ShadowToast.getLatestToast() == null || !(ShadowToast.getLatestToast().getView() instanceof TextView)) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static VerifyCodeDialog captchaDialog() throws Exception {
        // Polls until the latest dialog is a showing VerifyCodeDialog whose image already holds a
        // bitmap, since the picture can be missing when the dialog first appears.
        waitUntil("the captcha picture", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof VerifyCodeDialog && d.isShowing() && captchaBitmap(d.findViewById(R.id.check_code_btn)) != null;
        });
        return (VerifyCodeDialog) ShadowDialog.getLatestDialog();
    }

    private static Bitmap captchaBitmap(ImageView image) {
        // Returns null for any drawable that is not a BitmapDrawable, including no drawable at
        // all.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /** Reads the four seven-segment digits of the server's picture, as a person would. */
    private static String readCaptcha(ImageView image) {
        Bitmap b = captchaBitmap(image);
        // Each entry is the seven-bit mask expected for the digit at its index; the mask read from
        // the picture is compared against these.
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        // One sampling point per bit, given as x,y offsets inside a digit's cell; bit s uses entry
        // s.
        int[][] centres = {{7, 1}, {13, 6}, {13, 17}, {7, 23}, {1, 17}, {1, 6}, {7, 12}};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            int on = 0;
            for (int s = 0; s < 7; s++) {
                // Digit i's cell starts at x=12+20i and y=8. For i=1 and entry {13, 6}, the pixel
                // read is at (45, 14).
                int pixel = b.getPixel(12 + i * 20 + centres[s][0], 8 + centres[s][1]);
                // The low byte of the ARGB int is the blue channel; a value under 0x80 counts as
                // dark and sets bit s.
                on |= (pixel & 0xFF) < 0x80 ? 1 << s : 0;
            }
            for (int n = 0; n < 10; n++) {
                // The table entries are all different, so at most one index is appended per digit.
                // If nothing matches, that digit adds nothing and the result is shorter than four
                // characters.
                out.append(digits[n] == on ? String.valueOf(n) : "");
            }
        }
        return out.toString();
    }

    private static void typeCaptcha(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.editPasswordConfirm)).setText(text);
        // The text goes into the dialog's editPasswordConfirm field before okBtn submits it.
        d.findViewById(R.id.okBtn).performClick();
    }

    private static void typeSmsCode(SmsVerificationActivity sms, String code) {
        // Each character goes into its own EditText cell of mVerificationCodeView, in order, so
        // the code must not be longer than the number of cells.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) sms.mVerificationCodeView.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}
