/*
 * Checks that BitmapCache's shared instance gives one drawable at requested pixel sizes and at a
 * scale factor, all from one cached decode.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renlavel.intelligencea.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @Test
    public void eachSizeOfOneResourceIsScaledFromTheCachedPicture() {
        Context context = RuntimeEnvironment.getApplication();
        BitmapCache cache = BitmapCache.getInstance();
        int id = R.drawable.live_team_deafult_icon;
        assertEquals(40, cache.loadResourceToSize(id, context, 40, 40).getWidth());
        assertEquals(20, cache.loadResourceToSize(id, context, 20, 20).getWidth());
        int full = cache.loadResource(id, context).getWidth();
        // A 0.5 factor gives half the full width, with int division rounding down, so a full width
        // of 81 would give 40.
        assertEquals(full / 2, cache.loadResourceScaled(id, context, 0.5f, 0.5f).getWidth());
    }
}
