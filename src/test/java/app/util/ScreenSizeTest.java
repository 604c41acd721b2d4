/*
 * Checks that ScreenSize reports physical pixels: 400dp by 700dp at xhdpi, which is 2 pixels per
 * dp, gives 800 by 1400.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenSizeTest {
    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void reportsTheDisplayInPixels() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(800, ScreenSize.getWidth(context));
        assertEquals(1400, ScreenSize.getHeight(context));
    }
}
