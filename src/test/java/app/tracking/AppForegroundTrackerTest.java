/*
 * Checks that returning to the app after more than a second in the background starts
 * Splash2Activity with the isHotLaunch extra. It also checks that nothing is started when the
 * screen coming back is the nested AdActivity. comeBackAfterABreak drives one background round
 * trip on an activity controller and returns the first activity started during it.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.lorvono.junk.app.activity.splash.Splash2Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppForegroundTrackerTest {
    /** Its simple name is on AppUtils' ignore list. */
    public static class AdActivity extends Activity {
    }

    /**
     * Clears earlier started intents first, so the returned intent can only come from this resume;
     * it returns null when nothing was started.
     */
    private static Intent comeBackAfterABreak(ActivityController<?> screen) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        screen.pause().stop();
        // A real 1.1 s sleep, not looper idling, makes the background gap just exceed one second.
        Thread.sleep(1100);
        screen.restart().resume();
        return app.getNextStartedActivity();
    }

    @Test
    public void returningAfterASecondOpensTheHotSplashButNotOverAnIgnoredScreen() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Intent hot = comeBackAfterABreak(screen);
        assertEquals(Splash2Activity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra("isHotLaunch", false));

        // The plain screen goes to the background first so that AdActivity becomes the screen in
        // front; its return must then start nothing.
        screen.pause().stop();
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        assertNull(comeBackAfterABreak(ad));
    }
}
