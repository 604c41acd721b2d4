/*
 * Runs the app's process-wide start-up and supplies WorkManager's configuration. initModules does
 * the steps that never wait: error reporting, a persistent uid, FCM token setup and foreground
 * tracking, then calls initialize. initialize does the rest only once the privacy consent flag is
 * set, and only once per process: it sends saved error logs, registers for FCM, starts the
 * notification timer, optionally schedules the permanent notification job, enqueues the periodic
 * worker and fetches the install referrer.
 */
package com.lorvono.junk.app;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.lorvono.junk.app.fcm.WorkUtlis;
import com.lorvono.junk.app.service.PermanentNotificationService;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.errorlog.ErrorLogReporter;
import app.notification.FcmTokenManager;
import app.notification.NotificationScheduler;
import app.tracking.AppForegroundTracker;
import app.util.SpUtils;
import storage.scan.AppContextHolder;
import storage.scan.AppSettings;
import storage.scan.InstallReferrerHelper;
import kotlin.Unit;

/**
 * The Application the manifest names. state is 1 while an activity is resumed and 2 once one is
 * paused (AppForegroundTracker); mode 1 silences the timer, FCM and worker notifications.
 */
public final class AppInitializer extends AppContextHolder implements Configuration.Provider {
    public static int state;
    public static int mode;

    /** Set once initialize() has run in this process. */
    private boolean initialized;

    @Override
    public void initModules() {
        ErrorLogReporter.enable();
        // The uid is written once, on the first launch that finds it empty, and is reused by every
        // later start of the app.
        if (SpUtils.getDefault().getString("uid").isEmpty()) SpUtils.getDefault().putString("uid", UUID.randomUUID().toString());
        FcmTokenManager.INSTANCE.initialize(this);
        // Registered before initialize so the tracker sees activities from the first one onward.
        registerActivityLifecycleCallbacks(new AppForegroundTracker());
        initialize();
    }

    /** WorkManager starts from here (the job id range PermanentNotificationService meant for it). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Keeps WorkManager's JobScheduler ids within 0 to 1000, so jobs scheduled with ids
        // outside that range do not collide with it.
        return new Configuration.Builder().setJobSchedulerJobIdRange(0, 1000).build();
    }

    /**
     * The start-up that waits for the user's consent (Splash2Activity runs it when Start is
     * tapped, initModules at a start after consent); a receiver that starts the process runs it
     * too. It runs once per process, and not at all before consent.
     */
    public static void initialize() {
        // The cast assumes the registered application instance is this class; anything else throws
        // a ClassCastException.
        AppInitializer app = (AppInitializer) Companion.getInstance();
        // Before consent it returns without setting the flag, so a later call made after consent
        // still runs the full start-up.
        if (app.initialized || !AppSettings.INSTANCE.getIfAgreePrivacy()) return;
        // The flag is set before the steps below, so a failure partway through is not retried in
        // this process.
        app.initialized = true;
        ErrorLogReporter.sendSaved();
        // With FCM notifications on it subscribes to a topic named after the package, such as
        // "<package>_topic"; otherwise it only fetches the token.
        if (AppSettings.INSTANCE.getFcmNotification()) FcmTokenManager.INSTANCE.subscribeToTopic(app.getPackageName() + "_topic"); else FcmTokenManager.INSTANCE.fetchToken();
        NotificationScheduler.getInstance().scheduleTimer();
        if (AppSettings.INSTANCE.getRemainNotification()) PermanentNotificationService.Companion.scheduleJob(app);
        // KEEP leaves an already enqueued "WorkUtlis" schedule untouched, so a new process does
        // not restart the 15-minute cycle; 15 minutes is also WorkManager's smallest periodic
        // interval.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("WorkUtlis", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(WorkUtlis.class, 15, TimeUnit.MINUTES).setInitialDelay(15, TimeUnit.MINUTES).build());
        // The referrer source passed to the callback is ignored; returning Unit.INSTANCE satisfies
        // the Kotlin function type from Java.
        InstallReferrerHelper.INSTANCE.fetchInstallReferrer(source -> Unit.INSTANCE);
    }
}
