/*
 * Covers the splash screen's branches: a first run with the consent prompt, a returning guest,
 * notification actions that open feature screens, a hot launch, and the privacy link. Consent and
 * guest state live both in AppSettings static fields and in preferences reached through SpUtils,
 * so tests reset both before and after. The first test also uses a ReportReceiver to see which
 * reports are sent, and the job scheduler to see work held back until consent.
 */
package com.lorvono.junk.app.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lorvono.junk.app.activity.SelectTypeActivity;
import com.lorvono.junk.app.activity.home.NewMainActivity;
import com.lorvono.junk.app.fcm.CloseNotificationReceiver;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;
import databinding.Resource;
import reportserver.ReportReceiver;
import storage.scan.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class Splash2ActivityTest {
    @Before
    public void freshInstall() {
        SpUtils.cache.clear(); // wrappers of an earlier test's Application
        // Notification permission is granted up front, so no prompt for it gets in the way of the
        // flows below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppSettings.ifAgreePrivacy = false;
        AppSettings.ifGuest = false;
    }

    @After
    public void forgetConsent() {
        // the next test's app starts as a first install, not with this one's stored consent
        SpUtils.cache.clear();
        AppSettings.ifAgreePrivacy = false;
    }

    /**
     * Reads pending jobs from the test application's scheduler.
     */
    private static JobScheduler jobs() {
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private static Splash2Activity start(Intent intent) {
        return Robolectric.buildActivity(Splash2Activity.class, intent).setup().get();
    }

    private static Intent next(Splash2Activity splash) {
        // Two seconds of main-looper time let the splash delay pass before reading what it
        // started; null means nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunStartSavesConsentReportsItAndOpensTheFileTypes() throws Exception {
        try (ReportReceiver server = new ReportReceiver()) {
            // the start-up before consent, as a receiver starting the process runs it: nothing sent or scheduled
            new CloseNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
            Splash2Activity splash = start(new Intent());
            // Nothing is scheduled after both the receiver's start-up and the splash have run
            // without consent.
            assertTrue(jobs().getAllPendingJobs().isEmpty());
            // A bounded wait for an fcm_token report, which must come back empty.
            assertTrue(server.await("fcm_token", 1, 500).isEmpty());
            Resource binding = (Resource) splash.getBinding();
            assertEquals(View.VISIBLE, binding.idLlYinsi.getVisibility());
            assertEquals(View.VISIBLE, binding.idTvStart.getVisibility());
            assertEquals(View.GONE, binding.idLlJindu.getVisibility());

            binding.idTvStart.performClick();
            // Clearing the static flag makes the getter read storage, which must now hold the
            // consent.
            AppSettings.ifAgreePrivacy = false; // the stored value counts, as after a restart
            assertTrue(AppSettings.INSTANCE.getIfAgreePrivacy());
            assertEquals(View.VISIBLE, binding.idLlJindu.getVisibility());
            assertEquals(View.GONE, binding.idTvStart.getVisibility());
            // Waits for the startApp report that follows consent before idling on.
            server.await("startApp");

            assertEquals(SelectTypeActivity.class.getName(), next(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // the start-up that waited for consent has run
            assertNotNull(server.await("fcm_token"));
            // The deferred start-up has run: the token report arrived and job 105 is pending.
            assertNotNull(jobs().getPendingJob(105));
        }
    }

    @Test
    public void aGuestGoesHomeAndTheActionsOpenTheirScreens() {
        AppSettings.INSTANCE.setIfAgreePrivacy(true);
        AppSettings.INSTANCE.setIfGuest(true);
        // The static guest flag is cleared so the stored value decides.
        AppSettings.ifGuest = false;
        Splash2Activity splash = start(new Intent());
        assertEquals(View.GONE, ((Resource) splash.getBinding()).idTvStart.getVisibility());
        assertEquals(NewMainActivity.class.getName(), next(splash).getComponent().getClassName());

        String[] screens = {"scanjunk.PrepareScanActivity", "largefile.LargeFileAnimationActivity",
                "photocompress.photo.StartCompressionPhotoActivity", "appmanager.AppsAnimationActivity",
                "similarphotos.RepeatPhotoAnimationActivity", "screenshot.ScreenShotAnimationActivity",
                "batteryinfo.BatteryInfoAnimationActivity", "whatsapp.WhatsAppCleanerAnimationActivity"};
        // actionId n opens screens[n - 1] under the activity package; for example, actionId 3
        // opens photocompress.photo.StartCompressionPhotoActivity.
        for (int action = 1; action <= 8; action++) {
            // Each action gets a fresh splash, with consent already stored.
            Splash2Activity fromNotification = start(new Intent().putExtra("actionId", action));
            assertEquals("com.lorvono.junk.app.activity." + screens[action - 1],
                    next(fromNotification).getComponent().getClassName());
        }
    }

    @Test
    public void aHotLaunchJustFinishes() {
        AppSettings.INSTANCE.setIfAgreePrivacy(true);
        Splash2Activity splash = start(new Intent().putExtra("isHotLaunch", true));
        // A hot launch starts nothing and just finishes.
        assertNull(next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thePrivacyLinkOpensThePolicy() {
        Splash2Activity splash = start(new Intent());
        ((Resource) splash.getBinding()).idTvPrivacy.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        // The privacy text opens the policy page as a view Intent while the splash stays up.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://policy.example/home"), view.getData());
        assertFalse(splash.isFinishing());
    }
}
