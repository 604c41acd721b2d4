/*
 * Drives SettingActivity's switches and buttons. The notification switch mirrors
 * AppSettings.remainNotification and schedules or cancels job 105. The topic switch mirrors
 * fcmNotification and subscribes to or leaves the package name plus _topic, checked through the
 * topics set that Firebase Messaging keeps in its own SharedPreferences. fresh resets the cache
 * and turns both settings on, so both switches start checked.
 */
package com.lorvono.junk.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.SettingBinding;
import app.util.SpUtils;
import storage.scan.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void fresh() {
        SpUtils.cache.clear(); // wrappers of an earlier test's Application
        AppSettings.remainNotification = true;
        AppSettings.fcmNotification = true;
    }

    /**
     * Reads the subscribed topics from the messaging library's preferences file; a missing key
     * reads as an empty set.
     */
    private static Set<String> topics() {
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getStringSet("topics", Set.of());
    }

    /**
     * Job id 105 is the notification job's id; getPendingJob returns null once that job is
     * cancelled.
     */
    private static boolean notificationJobPending(Context context) {
        return ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(105) != null;
    }

    @Test
    public void theSwitchesDriveTheNotificationJobAndTheTopic() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingBinding binding = settings.getBinding();
        String topic = settings.getPackageName() + "_topic";
        assertTrue(binding.notificationSwitch.isChecked());
        assertTrue(binding.topicSwitch.isChecked());

        // Each tap flips the switch: off must clear remainNotification and cancel the job, and on
        // must restore both.
        binding.notificationSwitch.performClick();
        assertFalse(AppSettings.INSTANCE.getRemainNotification());
        assertFalse(notificationJobPending(settings));
        binding.notificationSwitch.performClick();
        assertTrue(AppSettings.INSTANCE.getRemainNotification());
        assertTrue(notificationJobPending(settings));

        binding.topicSwitch.performClick();
        // The looper is idled so posted topic work completes before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSettings.INSTANCE.getFcmNotification());
        assertFalse(topics().contains(topic));
        binding.topicSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(topics().contains(topic));
    }

    @Test
    public void privacyFeedbackAndBack() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.getBinding().privacyButton.performClick();
        Intent view = shadowOf(settings).getNextStartedActivity();
        // Privacy must open a view intent carrying the policy address as its data.
        assertEquals(Uri.parse("https://policy.example/privacy"), view.getData());

        // With isRated stored as true, Feedback is expected to show a popup window once the looper
        // runs.
        SpUtils.getDefault().putBoolean("isRated", true);
        settings.getBinding().feedbackButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Back finishes the screen right away, with no idle needed.
        settings.getBinding().backButton.performClick();
        assertTrue(settings.isFinishing());
    }
}
