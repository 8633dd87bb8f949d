/*
 * Builds the review-mode screens one at a time, each from the Intent its host would send, and
 * checks where each leads. The main screen must hold a tab for every tag in the review TabHelper
 * and send a version request. The home tab waits for the server's matches and news, and a clicked
 * match opens its analysis. The feature list opens its rows' pages, and the news screen it leads
 * to gets one page per category. The mine tab leads to login and about. The login passes the
 * number on to SMS verification and finishes with the result it gets back.
 */
package com.renlavel.intelligence.shenhe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.analysis.ZqAnalysisActivity;
import com.renlavel.intelligence.activity.information.ActionDetailActivity;
import com.renlavel.intelligence.activity.login.SmsVerificationActivity;
import com.renlavel.intelligence.activity.personal.AboutActivity;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligence.shenhe.manager.TabHelper;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The review-mode tabs and login, each started by the explicit Intent its host uses. */
@RunWith(RobolectricTestRunner.class)
public class ReviewScreensTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        // Gives every test here a 900dp-high screen before any activity is built.
        RuntimeEnvironment.setQualifiers("h900dp");
    }

    @Test
    public void theReviewMainScreenHostsItsThreeTabsAndChecksTheVersion() throws Exception {
        // Counts the version requests already made, so only one sent by this screen lets the wait
        // pass.
        int checks = AppTestSupport.server().requests("version/update").size();
        ShenHeMainActivity main = Robolectric.buildActivity(ShenHeMainActivity.class).setup().get();
        TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
        // Each tag is the assertion message, so a missing tab names itself.
        for (String tag : TabHelper.tabTags) {
            assertNotNull(tag, shadowOf(tabs).getSpecByTag(tag));
        }
        AppTestSupport.waitUntil("the version check", () -> AppTestSupport.server().requests("version/update").size() > checks);
    }

    @Test
    public void theReviewHomeShowsTheServersMatchesAndNewsAndAMatchOpensItsAnalysis() throws Exception {
        ShenheTabIndexActivity home = Robolectric.buildActivity(ShenheTabIndexActivity.class,
                TabHelper.createTabIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        ListView matches = (ListView) home.findViewById(R.id.hotMatchListView);
        ListView news = (ListView) home.findViewById(R.id.hotInfoListView);
        // Both lists fill from the server, so both adapters are waited for before the first match
        // row is clicked.
        AppTestSupport.waitUntil("the home data", () -> matches.getAdapter() != null && matches.getAdapter().getCount() > 0
                && news.getAdapter() != null && news.getAdapter().getCount() > 0);
        shadowOf(matches).performItemClick(0);
        assertEquals(ZqAnalysisActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFeatureListOpensEachRowsPage() {
        ShTabDecryptActivity decrypt = Robolectric.buildActivity(ShTabDecryptActivity.class).setup().get();
        // Four rows are expected. Row 1 opens ActionDetailActivity with its own url as linkUrl.
        assertEquals(4, decrypt.decryptInfos.size());
        AppTestSupport.clickRow(decrypt, R.id.decryptRecyclerView, 1);
        Intent page = shadowOf(decrypt).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(decrypt.decryptInfos.get(1).getUrl(), page.getStringExtra("linkUrl"));

        // Row 0's url is AppConfig.informationPath, and that row opens ShInformationActivity
        // instead of a web page.
        AppTestSupport.clickRow(decrypt, R.id.decryptRecyclerView, 0);
        assertEquals(AppConfig.informationPath, decrypt.decryptInfos.get(0).getUrl());
        Intent news = shadowOf(decrypt).getNextStartedActivity();
        assertEquals(ShInformationActivity.class.getName(), news.getComponent().getClassName());

        // The news screen: one page per category of the asset file, in their "move" order.
        ShInformationActivity info = Robolectric.buildActivity(ShInformationActivity.class, news).setup().get();
        // The pager has one page per category. The loop checks that the categories never decrease
        // by getMove, with ties allowed.
        assertEquals(info.categories.size(), info.mViewPager.getAdapter().getCount());
        for (int i = 1; i < info.categories.size(); i++) {
            assertTrue(info.categories.get(i - 1).getMove() <= info.categories.get(i).getMove());
        }
    }

    @Test
    public void theReviewMineTabLeadsToLoginAndAbout() {
        ShTabMineActivity mine = Robolectric.buildActivity(ShTabMineActivity.class).setup().get();
        // Rows 0 and 3 of the mine list open the login screen and the about screen.
        AppTestSupport.clickRow(mine, R.id.personl_recycleView, 0);
        assertEquals(ShUserLoginActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.clickRow(mine, R.id.personl_recycleView, 3);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReviewLoginHandsTheNumberOnAndReturnsTheLogin() {
        ActivityController<ShUserLoginActivity> controller = Robolectric.buildActivity(ShUserLoginActivity.class).setup();
        ShUserLoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.phone_number)).setText("13800000009");
        // The agreement box is ticked before the login click. The number then goes to
        // SmsVerificationActivity as phoneNumber, in an Intent started for a result.
        login.findViewById(R.id.btn_check_agree).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        Intent sms = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SmsVerificationActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13800000009", sms.getStringExtra("phoneNumber"));

        // Handing RESULT_OK back makes the login set the same result code and finish.
        shadowOf(login).receiveResult(sms, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(true, login.isFinishing());
    }
}
