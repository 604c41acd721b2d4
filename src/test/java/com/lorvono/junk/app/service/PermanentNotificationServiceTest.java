/*
 * Exercises the permanent notification. After consent, a job with id 105 is pending. Creating
 * PermanentNotificationService puts it in the foreground with notification 1, whose remote view
 * carries four shortcut buttons that each open their own screen. The Companion switches are then
 * checked. cancelNotification removes both the job and the notification, and they stay away past a
 * 31-second idle. refreshNotification leaves the job unscheduled until the live instance is
 * destroyed. A destroyed instance's timer posts nothing.
 */
package com.lorvono.junk.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import app.res.R;
import com.lorvono.junk.app.activity.TestDevice;
import com.lorvono.junk.app.activity.appmanager.AppsAnimationActivity;
import com.lorvono.junk.app.activity.largefile.LargeFileAnimationActivity;
import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity;
import com.lorvono.junk.app.activity.whatsapp.WhatsAppCleanerAnimationActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PermanentNotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Application.JOB_SCHEDULER_SERVICE);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    @Test
    public void theStartedJobPostsTheShortcutsAndTheSwitchOffStopsItAll() {
        TestDevice.agreed();
        // 105 is the job id the consent path schedules; the same id is checked after each switch
        // below.
        assertNotNull(jobs.getPendingJob(105));
        ServiceController<PermanentNotificationService> job = Robolectric.buildService(PermanentNotificationService.class).create();
        // The notification the service put in the foreground must equal the one the manager holds
        // under id 1.
        Notification posted = shadowOf(job.get()).getLastForegroundNotification();
        assertEquals(posted, notifications.getNotification(1));

        // Applying the RemoteViews into a throwaway FrameLayout parent yields real views whose
        // click handlers can be fired.
        View shortcuts = posted.contentView.apply(app, new FrameLayout(app));
        // buttons and screens are parallel arrays: the button at index i must start the activity
        // at index i.
        int[] buttons = {R.id.btn_scan_junk, R.id.btn_app_manager, R.id.btn_whatsapp_cleaner, R.id.btn_large_file};
        Class<?>[] screens = {PrepareScanActivity.class, AppsAnimationActivity.class,
                WhatsAppCleanerAnimationActivity.class, LargeFileAnimationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            shortcuts.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each round sees only the start caused
            // by its own click.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }

        PermanentNotificationService.Companion.cancelNotification(app);
        assertNull(jobs.getPendingJob(105));
        assertNull(notifications.getNotification(1));
        // Idling 31 seconds lets any pending timer fire; the notification must still be absent
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(notifications.getNotification(1));

        PermanentNotificationService.Companion.refreshNotification(app);
        assertNull(jobs.getPendingJob(105));
        job.destroy();
        // Once the instance is destroyed, the same call does schedule job 105 again.
        PermanentNotificationService.Companion.refreshNotification(app);
        assertNotNull(jobs.getPendingJob(105));

        // the timer of a destroyed instance posts nothing more
        Robolectric.buildService(PermanentNotificationService.class).create().destroy();
        ((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).cancel(1);
        // cancel(1) removes what the fresh instance's create posted, so only a later timer post
        // could bring notification 1 back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(notifications.getNotification(1));
    }
}
