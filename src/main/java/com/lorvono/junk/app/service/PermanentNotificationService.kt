/*
 * Keeps a persistent notification with four shortcut buttons on screen by running a JobService in
 * the foreground. The companion's scheduleJob queues job 105. When the system then creates the
 * service, onCreate promotes it to foreground under notification id 1, sets the shared running
 * flag and starts a 30-second RefreshTimer. Each finish of that timer re-posts the notification
 * and chains a new timer. The running flag and refreshTimer live in the companion, so they are
 * shared by every service instance and by the static scheduling and cancel calls.
 */
package com.lorvono.junk.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.CountDownTimer
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.lorvono.junk.app.activity.appmanager.AppsAnimationActivity
import com.lorvono.junk.app.activity.home.NewMainActivity
import com.lorvono.junk.app.activity.largefile.LargeFileAnimationActivity
import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity
import com.lorvono.junk.app.activity.whatsapp.WhatsAppCleanerAnimationActivity

import app.res.R

class PermanentNotificationService : JobService() {
    companion object {
        /**
         * Set by onCreate and cleared by onDestroy; scheduleJob and onCreate check it so neither a
         * second job nor a second timer starts while a service instance is alive.
         */
        private var running = false
        /**
         * Always points at the latest chained timer, so cancelNotification and onDestroy stop the
         * one that is actually counting.
         */
        private var refreshTimer: CountDownTimer? = null

        /**
         * Builds the same notification for both the first foreground start and every refresh, so
         * changes here show up in both paths.
         */
        fun createNotification(context: Context): Notification {
            val normal = RemoteViews(context.packageName, R.layout.permanent_notification)
            val expand = RemoteViews(context.packageName, R.layout.permanent_notification_expanded)
            // All five PendingIntents use request code 0 but target different activity components,
            // so the system treats them as distinct and none overwrites another.
            var pendingIntent = PendingIntent.getActivity(
                context, 0,
                Intent(context, PrepareScanActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            // Each click target is set on both layouts so the button works whether the
            // notification is collapsed or expanded.
            normal.setOnClickPendingIntent(R.id.btn_scan_junk, pendingIntent)
            expand.setOnClickPendingIntent(R.id.btn_scan_junk, pendingIntent)
            pendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(
                    context,
                    AppsAnimationActivity::class.java
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
            normal.setOnClickPendingIntent(R.id.btn_app_manager, pendingIntent)
            expand.setOnClickPendingIntent(R.id.btn_app_manager, pendingIntent)
            pendingIntent = PendingIntent.getActivity(
                context, 0,
                Intent(
                    context,
                    WhatsAppCleanerAnimationActivity::class.java
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
            normal.setOnClickPendingIntent(R.id.btn_whatsapp_cleaner, pendingIntent)
            expand.setOnClickPendingIntent(R.id.btn_whatsapp_cleaner, pendingIntent)
            pendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(
                    context,
                    LargeFileAnimationActivity::class.java
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
            normal.setOnClickPendingIntent(R.id.btn_large_file, pendingIntent)
            expand.setOnClickPendingIntent(R.id.btn_large_file, pendingIntent)
            // This last intent is not bound to a button; it becomes the content intent for a tap
            // on the notification body.
            pendingIntent = PendingIntent.getActivity(
                context, 0,
                Intent(context, NewMainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            // The id "Service_Id" must match the channel created below; on releases before API 26
            // the id is ignored.
            val builder = NotificationCompat.Builder(context, "Service_Id")
            builder.setCustomContentView(normal)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.notification_large_icon))
            builder.setContentTitle(context.resources.getString(R.string.notification_title))
            builder.setCustomBigContentView(expand)
            builder.setContentIntent(pendingIntent)
            builder.setSmallIcon(R.drawable.notification_small_icon)
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            builder.setAutoCancel(false)
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
            builder.setWhen(System.currentTimeMillis())
            // Channels exist only from API 26. Creating an existing channel again with the same id
            // does not reset its importance, so calling this on every refresh is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(
                        "Service_Id",
                        "Foreground Service Channel",
                        NotificationManager.IMPORTANCE_LOW
                    )
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
                builder.setChannelId("Service_Id")
            }
            return builder.build()
        }

        /**
         * Job id 105 is the id that cancelNotification cancels. Scheduling the same id again
         * replaces a pending job, and the 10,000 ms minimum latency delays the service start by at
         * least 10 s.
         */
        fun Context.scheduleJob() {
            if (running) return
            val jobScheduler =
                getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val componentName = ComponentName(this, PermanentNotificationService::class.java)
            val jobInfoBuilder = JobInfo.Builder(105, componentName).setMinimumLatency(
                (1000 * 10).toLong()
            )
            jobScheduler.schedule(jobInfoBuilder.build())
        }

        /** The settings switch turned on. */
        fun refreshNotification(context: Context) = context.scheduleJob()

        /** The settings switch turned off: the job, its refresh timer and the notification go. */
        fun cancelNotification(context: Context) {
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).cancel(105)
            refreshTimer?.cancel()
            refreshTimer = null
            // Id 1 is the id used by startForeground and updateNotification.
            NotificationManagerCompat.from(context).cancel(1)
        }
    }

    /**
     * Posting under the same id 1 replaces the foreground notification in place with a fresh
     * `when` time.
     */
    private fun updateNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(1, createNotification(applicationContext))
    }

    private fun startForegroundNotification() {
        // Removes any earlier foreground notification before promoting again.
        stopForeground(true)
        val notification = createNotification(applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 the three-argument overload also declares the foreground service type,
            // here data sync.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(1, notification)
        }
    }

    override fun onCreate() {
        if (!running) {
            startForegroundNotification()
            running = true
            // The timer is stored in the companion so the static cancelNotification can reach it.
            refreshTimer = RefreshTimer().apply { start() }
        }
        super.onCreate()
    }

    override fun onDestroy() {
        running = false
        // The next instance's onCreate starts a new timer.
        refreshTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Returning true tells the system the work is still running, which keeps the job, and with it
     * the foreground service, alive.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        return true
    }

    /**
     * Returning false asks the system not to reschedule the job after it is stopped.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }

    // Re-posts the notification every 30 seconds, restarting itself on finish
    private inner class RefreshTimer :
        CountDownTimer((1000 * 30).toLong(), 1000.toLong()) {
        /**
         * The 1,000 ms tick does nothing; only onFinish matters.
         */
        override fun onTick(millisUntilFinished: Long) {}

        /**
         * If the first timer starts at t=0, refreshes happen at about 30 s, 60 s, 90 s and so on,
         * because each finish starts a new 30 s timer.
         */
        override fun onFinish() {
            this@PermanentNotificationService.updateNotification()
            refreshTimer = RefreshTimer().apply { start() }
        }
    }
}
