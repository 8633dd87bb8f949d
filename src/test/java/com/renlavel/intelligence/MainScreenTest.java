/*
 * Checks that the mainTabIndex extra picks the main screen's tab, both in the Intent that creates
 * the screen and in later Intents delivered through newIntent to the same running screen, where
 * the TabHost fetched once is read back by its tag.
 */
package com.renlavel.intelligence;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TabHost;

import com.renlavel.intelligence.activity.home.MainActivity;
import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void aLinkOrAnotherScreenChoosesTheTab() {
        AppTestSupport.server();
        Intent toMine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("isAppInternalTurn", true).putExtra("mainTabIndex", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMine).setup();
        MainActivity main = controller.get();
        TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
        // Index 2 selects the tab tagged "fourth" and index 1 below selects "second": the tags
        // follow tab positions, not the index numbers.
        assertEquals("fourth", tabs.getCurrentTabTag());

        controller.newIntent(new Intent().putExtra("isTurnByHtml", true).putExtra("mainTabIndex", 1));
        assertEquals("second", tabs.getCurrentTabTag());

        // An index outside the tabs leaves the current one.
        controller.newIntent(new Intent().putExtra("isTurnByHtml", true).putExtra("mainTabIndex", 3));
        assertEquals("second", tabs.getCurrentTabTag());
    }
}
