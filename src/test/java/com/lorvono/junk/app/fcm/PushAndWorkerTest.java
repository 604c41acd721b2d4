/*
 * Checks that both push entry points post the notification under
 * NotificationPresenter.NOTIFICATION_ID: the FcmService started with the messaging action, and a
 * broadcast of the receive action sent to this package. It also checks the same for the WorkUtlis
 * worker. The worker test depends on TestDevice.agreed() having enqueued the unique periodic work.
 * It then runs a one-time request of the same worker while a ReportReceiver collects the events it
 * reports. Notification limits are reset through NotificationHelperTest.resetLimits before each
 * test.
 */
package com.lorvono.junk.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.notification.NotificationHelperTest;
import com.lorvono.junk.app.activity.TestDevice;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import push.NotificationPresenter;
import reportserver.ReportReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushAndWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    @Before
    public void freshLimits() {
        NotificationHelperTest.resetLimits();
    }

    @Test
    public void aPushMessageAndAPushBroadcastEachShowTheNotification() {
        // Building the service with the messaging action and calling startCommand runs its message
        // handling directly, with no broadcast involved.
        Robolectric.buildService(FcmService.class, new Intent("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
        assertNotNull(notifications.getNotification(NotificationPresenter.NOTIFICATION_ID));
        ((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).cancelAll();

        // The earlier cancelAll means this second assertion passes only if the broadcast path
        // posts the notification again by itself.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()));
        // The broadcast is delivered on the main looper, so nothing is posted until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications.getNotification(NotificationPresenter.NOTIFICATION_ID));
    }

    @Test
    public void theWorkerTheAppEnqueuedReportsAndShowsItsNotification() throws Exception {
        TestDevice.agreed();
        WorkManager work = WorkManager.getInstance(app);
        // The unique work name must match the one the app enqueues; get(0) throws if agreement
        // enqueued nothing under it.
        List<WorkInfo> periodic = work.getWorkInfosForUniqueWork("WorkUtlis").get();
        assertEquals(WorkInfo.State.ENQUEUED, periodic.get(0).getState());

        // Try-with-resources closes the receiver even when an assertion inside fails.
        try (ReportReceiver server = new ReportReceiver()) {
            OneTimeWorkRequest request = OneTimeWorkRequest.from(WorkUtlis.class);
            work.enqueue(request);
            // Stops at the first notification_type event or after 50 rounds, idling the main
            // looper between waits so the worker's posted steps can run.
            for (int i = 0; i < 50 && server.await("notification_type", 1, 100).isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The worker must also have reported its workmanager_dowork event before the
            // notification check below.
            assertNotNull(server.await("workmanager_dowork"));
        }
        assertNotNull(notifications.getNotification(NotificationPresenter.NOTIFICATION_ID));
    }
}
