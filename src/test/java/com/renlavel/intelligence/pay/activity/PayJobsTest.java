/*
 * Runs PayActivity's recharge against the test server. Opened logged out, the screen starts the
 * login screen for a result; a newly logged-in user sees a balance of 0.00. A preset amount paid
 * with no answer set for AuthTask ends in the failure popup and credits nothing. An empty amount
 * is refused before any charge request is sent. A payment answered with "9000" through AuthTask
 * credits the typed amount.
 */
package com.renlavel.intelligence.pay.activity;

import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.contansts.ActivityNames;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recharge through PayActivity and the Alipay stand-in, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Set only by openLoggedIn, so only the tests that call it may read it.
     */
    private String userNo;

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetSession();
    }

    /** Logs a new user in, then opens the recharge screen. */
    private PayActivity openLoggedIn() throws Exception {
        userNo = AppTestSupport.loginNewUser();
        PayActivity pay = open();
        // A new user starts at 0.00, and waiting for that text also means the balance answer is in
        // before the test clicks anything.
        waitUntil("the balance", () -> "0.00 红料".equals(((TextView) pay.findViewById(R.id.currentAmount)).getText().toString()));
        return pay;
    }

    private static PayActivity open() {
        // The Intent names the class by the string in ActivityNames rather than by the class
        // object.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ActivityNames.PayActivityName.payActivityClass);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String popup(PayActivity pay, int id) {
        // The popup's content view is read directly, so callers check isShowing first, as
        // popupTitled does.
        return ((TextView) pay.dynamicTitlePopWindow.getPopupWindow().getContentView().findViewById(id)).getText().toString();
    }

    private static boolean popupTitled(PayActivity pay, String title) {
        return pay.dynamicTitlePopWindow.isShowing() && title.equals(popup(pay, R.id.titleTv));
    }

    @Test
    public void loggedOutItAsksForLoginFirst() {
        AppTestSupport.prefs("userInfo").edit().clear().commit();
        // The login is started for a result, so it is taken from the result queue rather than from
        // getNextStartedActivity.
        Intent next = shadowOf(open()).getNextStartedActivityForResult().intent;
        assertEquals("com.renlavel.intelligence.activity.login.UserLoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void anUnpaidRechargeShowsTheFailureAndCreditsNothing() throws Exception {
        PayActivity pay = openLoggedIn();
        // The first preset fills 38 into the amount field. No AuthTask answer is set in this test,
        // so the payment is not reported paid and the balance stays at 0.00.
        pay.findViewById(R.id.firstRadioButton).performClick();
        assertEquals("38", pay.amountEdit.getText().toString());
        pay.findViewById(R.id.payButton).performClick();

        waitUntil("the failure popup", () -> popupTitled(pay, "充值失败"));
        assertEquals(pay.getString(R.string.recharge_fail_pop_content), popup(pay, R.id.contentTv));
        assertEquals("0.00", AppTestSupport.server().account(userNo).get("balance"));
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        PayActivity pay = openLoggedIn();
        // Counts earlier charge requests, so a request sent by this click would show up as a
        // difference.
        int sent = AppTestSupport.server().requests("charge/alipayPlus").size();
        pay.findViewById(R.id.payButton).performClick();

        assertEquals(pay.getString(R.string.pay_amount_null_warn), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppTestSupport.server().requests("charge/alipayPlus").size());
    }

    @Test
    public void aRechargeThePayStandInReportsPaidIsCredited() throws Exception {
        PayActivity pay = openLoggedIn();
        pay.amountEdit.setText("50");
        // The answer is set for AuthTask's next call before the click. This makes the payment come
        // back paid and the 50 appear as 50.00 on the server.
        AuthTask.answerNextCallForTest("9000");
        pay.findViewById(R.id.payButton).performClick();

        waitUntil("the success popup", () -> popupTitled(pay, "充值成功"));
        assertTrue(popup(pay, R.id.contentTv).contains("50"));
        assertEquals("50.00", AppTestSupport.server().account(userNo).get("balance"));
    }
}
