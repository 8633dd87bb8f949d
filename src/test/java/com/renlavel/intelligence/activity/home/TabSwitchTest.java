/*
 * Checks that links select the right tab of MainActivity, whose TabHost current tab is read by
 * tab(). setUp builds MainActivity with an empty intent. Each route's intent is then delivered
 * back into that same controller with newIntent, so the switch happens on the running activity.
 * One test routes deep links through DeepLinkRouter; the other clicks the Home tab's second
 * banner.
 */
package com.renlavel.intelligence.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import com.renlavel.intelligence.AppTestSupport;
import com.renlavel.intelligence.component.mzbanner.MZBannerView;
import com.renlavel.intelligence.manager.TabHelper;
import com.renlavel.intelligencea.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.DeepLinkRouter;

/** Deep links and links inside the tabs land on the right tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabSwitchTest {

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppTestSupport.server();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
    }

    private int tab() {
        return ((TabHost) main.get().findViewById(R.id.tabhost)).getCurrentTab();
    }

    @Test
    public void theThreeDeepLinksSelectTheirTabs() {
        MainActivity app = main.get();
        // Paired with tabs by index: the first link must select tab 1, the second tab 2 and the
        // third tab 0.
        String[] links = {"qmcai://xshl_ss", "qmcai://usercenter", "qmcai://mainActivity"};
        int[] tabs = {1, 2, 0};
        for (int i = 0; i < links.length; i++) {
            DeepLinkRouter.routeUrl(app, links[i]);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // Each link starts exactly one activity; the null check confirms that no second intent
            // was queued.
            assertNull(shadowOf(app).getNextStartedActivity());
            main.newIntent(intent);
            assertEquals(tabs[i], tab());
        }
        // An unrecognised link starts nothing at all.
        DeepLinkRouter.routeUrl(app, "qmcai://unknown");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBannerOfTheHomeTabLinkingToTheMatchesSelectsTheMatchTab() throws Exception {
        // Waits through AppTestSupport until the formatSetting preferences hold
        // formatSettingTopIcon, and only then builds the Home tab.
        AppTestSupport.startAndOpenNext(() -> AppTestSupport.prefs("formatSetting").contains("formatSettingTopIcon"));
        Intent tab = TabHelper.createTabIntent(main.get(), 0);
        TabIndexActivity home = Robolectric.buildActivity(TabIndexActivity.class, tab).setup().get();
        ViewPager pager = (ViewPager) ((MZBannerView) home.findViewById(R.id.mzBannerView)).getChildAt(0);
        // The banners come from the server, so the pager is polled until it holds two.
        AppTestSupport.waitUntil("the banners", () -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        pager.getChildAt(1).performClick();
        // The banner click starts an intent from the Home tab; delivered to MainActivity, it must
        // select tab 1, the Match tab.
        main.newIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(1, tab());
    }
}
