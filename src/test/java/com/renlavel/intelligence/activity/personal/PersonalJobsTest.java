/*
 * Robolectric tests of the personal info screen and the screens its rows start: nickname, password
 * change and real-name verification. setUp logs in a new user and builds PersonInfoActivity. The
 * open helper clicks one of its rows, checks which class the started intent targets, and builds
 * that screen from the same intent, so the child gets whatever extras were sent. Results are
 * handed back to the info screen by hand with receiveResult. Each save is checked both in the
 * server's account map and in the local "userInfo" preferences.
 */
package com.renlavel.intelligence.activity.personal;

import static com.renlavel.intelligence.AppTestSupport.prefs;
import static com.renlavel.intelligence.AppTestSupport.toast;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.personal.account.RealNameInfoActivity;
import com.renlavel.intelligence.activity.personal.account.VerifiedRealNameActivity;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Personal info and the screens it opens, for a logged-in user, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    private StubServer server;
    private String userNo;
    /**
     * The info screen is built fresh for each test and is the screen every row click starts from.
     */
    private PersonInfoActivity info;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetSession();
        // The tests depend on the new account starting with an empty nickName and the password
        // 123456, as the later assertions show.
        userNo = AppTestSupport.loginNewUser();
        info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
    }

    /** Clicks a row of the personal info screen and builds the screen it starts. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        // performClick runs the row's listener synchronously, so the started intent is already
        // recorded when it is read on the next line.
        info.findViewById(row).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aNewNicknameIsStoredAndShown() throws Exception {
        BindNickNameActivity bind = open(R.id.btn_nickname, BindNickNameActivity.class);
        // The nickname is built from the user number after its fourth character. For example,
        // "10000042" gives "小0042". This makes it unique to the user, so it cannot clash with a
        // name that is already taken, and it needs a user number longer than four characters.
        String nick = "小" + userNo.substring(4);
        type(bind, R.id.nickNameEditText, nick);
        bind.findViewById(R.id.confirmNickName).performClick();
        // The screen finishing itself is the sign that the server accepted the save.
        waitUntil("the nickname saved", bind::isFinishing);

        assertEquals(nick, server.account(userNo).get("nickName"));
        assertEquals(nick, prefs("userInfo").getString("nickname", ""));
        // The bind screen's result intent is delivered to info as if it had returned. This drives
        // info's result handling, which must update the nickname row.
        shadowOf(info).receiveResult(new Intent(info, BindNickNameActivity.class), Activity.RESULT_OK,
                shadowOf(bind).getResultIntent());
        assertEquals(nick, ((TextView) info.findViewById(R.id.updateNickName)).getText().toString());
    }

    @Test
    public void nicknamesTooShortOrTakenAreRefused() throws Exception {
        BindNickNameActivity bind = open(R.id.btn_nickname, BindNickNameActivity.class);
        type(bind, R.id.nickNameEditText, "abc");
        bind.findViewById(R.id.confirmNickName).performClick();
        // A name that is too short is refused before any request, so the toast can be asserted
        // without waiting.
        assertEquals(bind.getString(R.string.nickName_invalid_warning), toast());

        type(bind, R.id.nickNameEditText, "球迷小王");   // the data file's first user has it
        bind.findViewById(R.id.confirmNickName).performClick();
        waitUntil("the server's refusal", () -> "该昵称已被使用".equals(toast()));
        // After both refusals the server still holds the empty nickname the account started with.
        assertEquals("", server.account(userNo).get("nickName"));
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldPassword() throws Exception {
        UpdatePwdActivity update = open(R.id.btn_password, UpdatePwdActivity.class);
        type(update, R.id.edit_former_password, "654321");
        type(update, R.id.edit_new_password, "abc12345");
        type(update, R.id.edit_new_password_confirm, "abc12345");
        update.findViewById(R.id.btn_confirm).performClick();
        waitUntil("the server's refusal", () -> "原密码错误".equals(toast()));
        // The server stores the MD5 of the password. It is still the hash of 123456 after the
        // wrong old password.
        assertEquals(AppUtils.md5("123456"), server.account(userNo).get("password"));

        // Only the old password is retyped. The two new-password fields keep their earlier text.
        type(update, R.id.edit_former_password, "123456");
        update.findViewById(R.id.btn_confirm).performClick();
        waitUntil("the new password saved", update::isFinishing);
        assertEquals(AppUtils.md5("abc12345"), server.account(userNo).get("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
    }

    @Test
    public void differingNewPasswordsAreNotSent() {
        UpdatePwdActivity update = open(R.id.btn_password, UpdatePwdActivity.class);
        type(update, R.id.edit_former_password, "123456");
        type(update, R.id.edit_new_password, "abc12345");
        type(update, R.id.edit_new_password_confirm, "abc12346");
        update.findViewById(R.id.btn_confirm).performClick();
        assertEquals(update.getString(R.string.password_diff_warning), toast());
        // The request log is filtered by this user's number, so requests from other users do not
        // affect the check.
        assertTrue(server.requests("password/reset").stream().noneMatch(p -> userNo.equals(p.get("userNo"))));
    }

    @Test
    public void realNameVerificationIsStoredAndThenShown() throws Exception {
        VerifiedRealNameActivity verify = open(R.id.nameInfoLayout, VerifiedRealNameActivity.class);
        type(verify, R.id.realNameEdit, "张三");
        type(verify, R.id.personIdCardEdit, "110101199003070011");
        verify.findViewById(R.id.completeBinding).performClick();
        waitUntil("the verification saved", verify::isFinishing);

        // The server keeps the verification as the flag "1", while the local copy of the id sits
        // under "certid" in lower case.
        assertEquals("1", server.account(userNo).get("isNameCheck"));
        assertEquals("110101199003070011", prefs("userInfo").getString("certid", ""));
        shadowOf(info).receiveResult(new Intent(info, VerifiedRealNameActivity.class), Activity.RESULT_OK,
                shadowOf(verify).getResultIntent());
        // Once the result has been delivered, the same row opens the info screen for a verified
        // user instead of the verification form.
        RealNameInfoActivity shown = open(R.id.nameInfoLayout, RealNameInfoActivity.class);
        // The 18-character id is masked: the first 3 and last 4 characters are kept, with 11
        // asterisks in between.
        assertEquals("110***********0011", ((TextView) shown.findViewById(R.id.update_id_card_num)).getText().toString());
    }

    @Test
    public void aWrongIdCardIsRefusedAndARefusalByTheServerIsShown() throws Exception {
        VerifiedRealNameActivity verify = open(R.id.nameInfoLayout, VerifiedRealNameActivity.class);
        type(verify, R.id.realNameEdit, "张三");
        type(verify, R.id.personIdCardEdit, "11010119900307001X");
        verify.findViewById(R.id.completeBinding).performClick();
        // An id whose check character is wrong is refused on the device before any request is
        // sent.
        assertEquals("身份证号码校验位不正确", toast());

        // The data file's first user is verified already (as PayActivity may find): the server refuses.
        AppTestSupport.login("10000001");
        // This screen is built directly rather than through info, because info belongs to the new
        // user signed in during setUp.
        VerifiedRealNameActivity again = Robolectric.buildActivity(VerifiedRealNameActivity.class).setup().get();
        type(again, R.id.personIdCardEdit, "110101199003070011");
        again.findViewById(R.id.completeBinding).performClick();
        waitUntil("the server's refusal", () -> "您已完成实名认证，不能重复认证".equals(toast()));
        // After the server refuses, the screen stays open and the stored certId for 10000001 keeps
        // its earlier value.
        assertTrue(!again.isFinishing());
        assertEquals("110101199001011234", server.account("10000001").get("certId"));
    }
}
