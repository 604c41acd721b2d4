/*
 * Runs one repeating timer per process. While the app is in state 1, no permission request is
 * pending and mode is not 1, the timer shows a rotating notification and reposts the permanent
 * notification under id 1000. getInstance creates the shared instance lazily, and scheduleTimer
 * sets the timer up once; after scheduled becomes true, later calls return without rescheduling.
 */
package app.notification;

import android.app.Notification;

import com.lorvono.junk.app.AppInitializer;
import com.lorvono.junk.app.service.PermanentNotificationService;

import androidx.core.app.NotificationManagerCompat;

import storage.scan.AppContextHolder;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationScheduler {
    public static NotificationScheduler instance;
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Guards scheduleTimer so that only the first call starts a timer.
     */
    public boolean scheduled = false;

    public synchronized static NotificationScheduler getInstance() {
        if (instance == null) {
            instance = new NotificationScheduler();
        }
        return instance;
    }

    public final void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public void scheduleTimer() {
        synchronized (this) {
            if (scheduled){
                return;
            }
            Random random = new Random();
            // The period lies between 5 and 7 minutes: a random draw of 0.5 gives 300000 + 60000 =
            // 360000 ms.
            long delay = (long) (5 * 60 * 1000 + random.nextDouble() * (2 * 60 * 1000));
            cancelTimer();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (AppInitializer.state == 1 && !AppState.isRequestingPermission) {
                        if (AppInitializer.mode != 1) {
                            NotificationHelper.showNotification(AppContextHolder.context, "timer");
                            Notification notification = PermanentNotificationService.Companion.createNotification(AppContextHolder.context);
                            NotificationManagerCompat.from(AppContextHolder.context).notify(1000, notification);
                        }
                    }
                }
            };
            // The first run comes 60 seconds after scheduling, then the task repeats every delay
            // milliseconds on the timer's background thread.
            timer.schedule(timerTask, 60 * 1000, delay);
            scheduled = true;
        }

    }


}
