/*
 * Checks that AppSettings setters write through to the SpUtils preferences file named spUtils.
 * After the static fields and cached wrappers are reset, as in a new process, the getters must
 * still return the stored values. A key never stored falls back to its declared default.
 */
package storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.SpUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void settingsOutliveTheProcessThroughTheSpUtilsFile() {
        SpUtils.cache.clear(); // wrappers of an earlier test's Application
        AppSettings.junkSizeClean = 0; // a new process: not what an earlier test left in the field
        AppSettings.INSTANCE.setIfGuest(true);
        AppSettings.INSTANCE.setIfAgreePrivacy(true);
        // Starts from the zeroed field, so the stored value is exactly 4096.
        AppSettings.INSTANCE.setJunkSizeClean(AppSettings.INSTANCE.getJunkSizeClean() + 4096);

        // A new process: the static fields start from their declared values and the wrappers anew.
        AppSettings.ifGuest = false;
        AppSettings.ifAgreePrivacy = false;
        AppSettings.junkSizeClean = 0;
        SpUtils.cache.clear();

        assertTrue(AppSettings.INSTANCE.getIfGuest());
        assertTrue(AppSettings.INSTANCE.getIfAgreePrivacy());
        assertEquals(4096, AppSettings.INSTANCE.getJunkSizeClean());
        // Not stored: the declared default.
        assertTrue(AppSettings.INSTANCE.getFcmNotification());
        // Reads the preferences file directly, bypassing SpUtils, to show ifGuest is stored there
        // under that key.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0).getBoolean("ifGuest", false));
        // The raw field alone does not survive, which is why readers must use the getters.
        assertFalse(AppSettings.ifGuest);
        SpUtils.cache.clear(); // the next test's app starts without this one's consent
    }
}
