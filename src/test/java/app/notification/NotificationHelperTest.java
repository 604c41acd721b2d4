/*
 * Tests the reminder notifications end to end. The scheduler's timer task posts a typed
 * notification whose tap opens Splash2Activity and whose first action removes it. showNotification
 * cycles through the title types, while a daily count, a cap and a minimum interval read from
 * SpUtils decide whether anything is shown. resetLimits is public and static so other tests can
 * restore the same limits.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import app.res.R;
import app.util.SpUtils;
import com.lorvono.junk.app.AppInitializer;
import com.lorvono.junk.app.activity.TestDevice;
import com.lorvono.junk.app.activity.splash.Splash2Activity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import push.NotificationPresenter;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow exposes notifications posted through the system manager, looked up by id.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    /** The limits at their defaults, no notification yet today, no interval; the first type next. */
    @Before
    public void freshLimits() {
        resetLimits();
    }

    /**
     * Limits are stored as strings; the count key carries today's date, so each day has its own
     * count.
     */
    public static void resetLimits() {
        SpUtils prefs = SpUtils.getDefault();
        prefs.putString("maxNotificationCount", "156");
        prefs.putString("notificationInterval", "0");
        prefs.putInt("notificationCount" + NotificationHelper.todayDate(), 0);
        NotificationHelper.currentIndex = -1;
    }

    private String shownTitle() {
        Notification shown = notifications.getNotification(NotificationPresenter.NOTIFICATION_ID);
        // null when nothing is posted under the presenter's id.
        return shown == null ? null : shown.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void theTimerShowsATypedNotificationThatOpensItsScreenAndClosesByItsAction() throws Exception {
        TestDevice.agreed();
        NotificationScheduler scheduler = NotificationScheduler.getInstance();
        assertTrue(scheduler.scheduled);
        AppInitializer.state = 1;
        // Runs the timer's task on this thread instead of waiting for the timer.
        scheduler.timerTask.run();

        Notification shown = notifications.getNotification(NotificationPresenter.NOTIFICATION_ID);
        assertEquals(app.getResources().getStringArray(R.array.push_titles)[0], shownTitle());
        assertNotNull(notifications.getNotification(1000));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Splash2Activity.class.getName(), open.getComponent().getClassName());
        // The first type opens its screen with actionId 1.
        assertEquals(1, open.getIntExtra("actionId", 0));

        shown.actions[0].actionIntent.send();
        // Lets the work queued by the action run before checking that the notification is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(NotificationPresenter.NOTIFICATION_ID));
    }

    @Test
    public void theDailyCapTheMinimumIntervalAndTheTypeRotation() {
        String[] titles = app.getResources().getStringArray(R.array.push_titles);
        SpUtils prefs = SpUtils.getDefault();
        for (int i = 0; i < 9; i++) {
            NotificationHelper.showNotification(app, "timer");
            // Interval 0 and cap 156 allow all nine calls; titles repeat every 8, so the ninth
            // shows titles[0] again.
            assertEquals(titles[i % 8], shownTitle());
        }
        assertEquals(9, prefs.getInt("notificationCount" + NotificationHelper.todayDate(), 0));

        prefs.putString("notificationInterval", "60");
        NotificationHelper.showNotification(app, "timer");
        // With an interval of 60 the call is refused: the title is still the one from the ninth
        // call, and currentIndex stays 1.
        assertEquals(titles[0], shownTitle());
        assertEquals(1, NotificationHelper.currentIndex);

        prefs.putString("notificationInterval", "0");
        // A cap of 9 equals today's count of 9, so this call is refused too.
        prefs.putString("maxNotificationCount", "9");
        NotificationHelper.showNotification(app, "timer");
        assertEquals(titles[0], shownTitle());
        assertEquals(1, NotificationHelper.currentIndex);
    }
}
