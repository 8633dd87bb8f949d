/*
 * Exercises the two in-app web pages, ActionDetailActivity and the QmcBrowser pages inside
 * InformationActivity, by calling their WebViewClient callbacks and their webCallLocal JavaScript
 * interface directly. RecordingWebView, installed through @Config, keeps every URL passed to
 * loadUrl in a static list that setUp clears. It is needed because getLastLoadedUrl shows only the
 * last load, while the app can send several scripts in a row. Messages from the page go in through
 * the bridge's setData and jsSetApp. The app's answers are read back as javascript: URLs, and
 * started screens are taken from the application's queue of started intents.
 */
package com.renlavel.intelligence.activity.information;

import static com.renlavel.intelligence.AppTestSupport.prefs;
import static com.renlavel.intelligence.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.activity.login.UserLoginActivity;
import com.renlavel.intelligence.component.QmcBrowser;
import com.renlavel.intelligence.contansts.AppConfig;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The H5 container ActionDetailActivity and the news page QmcBrowser: URL rules and the webCallLocal bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5PageJobsTest.RecordingWebView.class)
public class H5PageJobsTest {

    /** Keeps every URL a WebView loads (the app sends several scripts in a row). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it is shared by every WebView in the run and has to be cleared before each
         * test.
         */
        static final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            // Calling super keeps ShadowWebView's own record, which getLastLoadedUrl reads.
            super.loadUrl(url);
        }
    }

    /**
     * The base link for the first test; the app appends version, channel and productName to it
     * before loading.
     */
    private static final String LINK = AppConfig.serverUrl + "activity/page?id=1&backH5Control=true";

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetSession();
        RecordingWebView.loaded.clear();
    }

    private static Intent next() {
        // Reads from the application's shadow, so intents started by any activity or by a view are
        // all found here.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        // Runs the main looper's pending work; bridge calls are followed by this before their
        // effects on the UI are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLinkPageFollowsItsUrlRulesAndItsBridge() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActionDetailActivity.class)
                .putExtra("linkUrl", LINK).putExtra("titleName", "新用户活动");
        // Only create() is called at first, so the initial URL can be checked before start and
        // resume load a script over it.
        ActivityController<ActionDetailActivity> controller = Robolectric.buildActivity(ActionDetailActivity.class, open).create();
        ActionDetailActivity page = controller.get();
        WebView web = page.findViewById(R.id.webViewPlayDescription);
        ShadowWebView shadow = shadowOf(web);
        // The link gets &version= with AppConfig.appVersion, then &channel= and &productName=
        // appended; the last two are empty in this run.
        assertEquals(LINK + "&version=" + AppConfig.appVersion + "&channel=&productName=", shadow.getLastLoadedUrl());
        controller.start().resume();
        // Resuming sends appSetJs with type 2 to the page.
        assertEquals("javascript:appSetJs('{\"type\":\"2\"}')", shadow.getLastLoadedUrl());
        TextView title = page.findViewById(R.id.centerTopTitle);
        assertEquals("新用户活动", title.getText().toString());

        // Page -> app.
        ActionDetailActivity.WebCallLocal bridge = (ActionDetailActivity.WebCallLocal) shadow.getJavascriptInterface("webCallLocal");
        // titleName from setData replaces the screen title. jsSetApp type 1 with hide removes the
        // top bar, and type 3 with hide sets FLAG_FULLSCREEN on the window.
        bridge.setData("{\"titleName\":\"活动规则\"}");
        bridge.jsSetApp("{\"type\":\"1\",\"hide\":true}");
        bridge.jsSetApp("{\"type\":\"3\",\"hide\":true}");
        idle();
        assertEquals("活动规则", title.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.topView).getVisibility());
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Type 17 with behavior open starts another ActionDetailActivity, with the given url
        // passed as linkUrl.
        bridge.jsSetApp("{\"type\":\"17\",\"behavior\":\"open\",\"url\":\"" + AppConfig.serverUrl + "activity/page?id=2\"}");
        idle();
        assertEquals(AppConfig.serverUrl + "activity/page?id=2", next().getStringExtra("linkUrl"));

        // URL rules.
        WebViewClient client = shadow.getWebViewClient();
        // The session was reset in setUp, so this page start finds no user and opens
        // UserLoginActivity.
        client.onPageStarted(web, LINK + "&appToHtmlIfLogin=true", null);     // logged out: the login screen
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
        // shouldOverrideUrlLoading returns true for URLs the app handles itself. A tel: URL
        // becomes a dial intent, a qmcai link is routed to its screen, and newWebview=true opens
        // the URL in a new page with the version suffix added.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        assertEquals(Intent.ACTION_DIAL, next().getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "qmcai://xshl_hlzx"));
        assertEquals(InformationActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(client.shouldOverrideUrlLoading(web, AppConfig.serverUrl + "activity/page?id=2&newWebview=true"));
        assertTrue(next().getStringExtra("linkUrl").startsWith(AppConfig.serverUrl + "activity/page?id=2&newWebview=true&version="));

        // App -> page: the logged-in user's values for clientLogin, clientBack for back, appSetJs on pause.
        String userNo = AppTestSupport.loginNewUser();
        // Stored after login so that clientLogin carries this IMEI and device token; the model
        // name is URL-encoded as UTF-8.
        prefs("phoneInfo").edit().putString("imei", "860000000000001").commit();
        prefs("userInfo").edit().putString("deviceToken", "device-token-1").commit();
        client.onPageFinished(web, AppConfig.serverUrl + "activity/page?id=1&clientLogin=true");
        // The whole loaded list is searched because another script follows clientLogin. That later
        // script is the network-state appSetJs checked next.
        assertTrue(RecordingWebView.loaded.contains("javascript:clientLogin('" + userNo + "','" + AppConfig.currentAccessToken + "','device-token-1','860000000000001','"
                + URLEncoder.encode(Build.MODEL, "UTF-8") + "')"));
        assertEquals("javascript:appSetJs('{\"type\":\"3\",\"netState\":\"3g\"}')", shadow.getLastLoadedUrl());
        // The h5Refresh=true flag makes the next resume call h5Refresh() on the page.
        client.shouldOverrideUrlLoading(web, AppConfig.serverUrl + "activity/page?id=3&h5Refresh=true");
        controller.pause().resume();
        assertTrue(RecordingWebView.loaded.contains("javascript:h5Refresh()"));
        page.findViewById(R.id.commonBackBtn).performClick();
        // The back button does not finish the screen here; it asks the page through clientBack().
        assertEquals("javascript:clientBack()", shadow.getLastLoadedUrl());
        controller.pause();
        // Pausing sends appSetJs type 1.
        assertEquals("javascript:appSetJs('{\"type\":\"1\"}')", shadow.getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // Of these URLs, only the one with closeWebView=true finishes the screen.
        client.shouldOverrideUrlLoading(web, AppConfig.serverUrl + "activity/page?id=1&closeWebView=true");
        assertTrue(page.isFinishing());
    }

    @Test
    public void videoModeHidesTheBackButtonWhenThePageGoesFullScreen() {
        // With h5Video=true the page starts with the top bar gone and a separate video back button
        // shown.
        String link = AppConfig.serverUrl + "activity/page?id=1&h5Video=true";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActionDetailActivity.class).putExtra("linkUrl", link);
        ActionDetailActivity page = Robolectric.buildActivity(ActionDetailActivity.class, open).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.topView).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.videoBackButton).getVisibility());
        ShadowWebView shadow = shadowOf((WebView) page.findViewById(R.id.webViewPlayDescription));
        ((ActionDetailActivity.WebCallLocal) shadow.getJavascriptInterface("webCallLocal")).jsSetApp("{\"type\":\"1\",\"hide\":true}");
        idle();
        // Hiding the bar in video mode also hides the video back button and sends type 5 to the
        // page.
        assertEquals(View.GONE, page.findViewById(R.id.videoBackButton).getVisibility());
        assertEquals("javascript:appSetJs('{\"type\":\"5\"}')", shadow.getLastLoadedUrl());
    }

    @Test
    public void aNewsPageLogsInByTokenAndFallsBackToTheOfflinePage() throws Exception {
        // The first pager child is the first tab's QmcBrowser; its loaded URL is kept as newsUrl
        // for the offline fallback.
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        QmcBrowser browser = (QmcBrowser) ((ViewPager) info.findViewById(R.id.viewpager)).getChildAt(0);
        WebView web = browser.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        String newsUrl = shadow.getLastLoadedUrl();

        String userNo = AppTestSupport.server().addUser("13900001111", "x");
        String token = AppTestSupport.server().issueAutoLoginToken(userNo);
        WebViewClient client = shadow.getWebViewClient();
        // A finished page whose URL has clientReceive=1, a userNo and an accessToken makes the app
        // log in with that token. The wait then confirms userno is stored, and isHandLogin is
        // checked as set.
        client.onPageFinished(web, AppConfig.serverUrl + "news/login?clientReceive=1&userNo=" + userNo + "&accessToken=" + token);
        waitUntil("the token login", () -> userNo.equals(prefs("userInfo").getString("userno", "")));
        assertTrue(prefs("userInfo").getBoolean("isHandLogin", false));

        ((QmcBrowser.WebCallLocal) shadow.getJavascriptInterface("webCallLocal"))
                .jsSetApp("{\"type\":\"17\",\"behavior\":\"open\",\"url\":\"" + AppConfig.serverUrl + "activity/page?id=1\"}");
        idle();
        Intent opened = next();
        assertEquals(ActionDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The intent started from the browser page must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A load error on the news URL, here code -2, replaces the page with the bundled wifi.html
        // asset. When that asset finishes loading, nonet is called with the failed URL.
        client.onReceivedError(web, -2, "offline", newsUrl);
        assertEquals("file:///android_asset/wifi.html", shadow.getLastLoadedUrl());
        client.onPageFinished(web, "file:///android_asset/wifi.html");
        assertEquals("javascript:nonet('" + newsUrl + "')", shadow.getLastLoadedUrl());
        // Confirms the asset defines nonet(url), so the script call has a function to reach; the
        // \A delimiter makes Scanner read the whole stream as one token.
        try (InputStream in = info.getAssets().open("wifi.html")) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("function nonet(url)"));
        }
    }
}
