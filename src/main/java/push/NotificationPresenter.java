/*
 * Builds and posts one reminder whose title and tap target depend on type, always under
 * NOTIFICATION_ID, so each new one replaces the last. On Android 8 and later it makes sure the
 * channel exists first. It then pairs a tap intent for Splash2Activity with a Close broadcast to
 * CloseNotificationReceiver.
 */
package push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorvono.junk.app.activity.splash.Splash2Activity;
import com.lorvono.junk.app.fcm.CloseNotificationReceiver;

import app.res.R;

/**
 * Posts the typed notification (type 1..8, AppUtils.stepIds). Tapping it opens the splash with
 * actionId = type, which routes to that feature; its Close action cancels it.
 */
public final class NotificationPresenter {
    /**
     * The same id goes into the Close intent's extra, which is how that intent names the
     * notification to act on.
     */
    public static final int NOTIFICATION_ID = 100;

    public static void show(Context context, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android 8 and later the channel must exist before notifying, and this channel id
            // must match the one given to the builder.
            manager.createNotificationChannel(new NotificationChannel("Push_Id", "Reminders", NotificationManager.IMPORTANCE_HIGH));
        }
        // NEW_TASK with CLEAR_TOP brings an existing Splash2Activity's task forward and clears the
        // activities above it.
        Intent open = new Intent(context, Splash2Activity.class).putExtra("actionId", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent close = new Intent(context, CloseNotificationReceiver.class).setAction("CANCEL_NOTIFICATION")
                .putExtra("NOTIFICATION_ID", NOTIFICATION_ID);
        String[] titles = context.getResources().getStringArray(R.array.push_titles);
        // Titles wrap round the array: with five titles, type 7 uses index 6 % 5 = 1, the second
        // title. Using type as the request code keeps one tap PendingIntent per type, and
        // FLAG_UPDATE_CURRENT refreshes its extras when that type is posted again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Push_Id")
                .setSmallIcon(R.drawable.notification_small_icon)
                .setContentTitle(titles[(type - 1) % titles.length])
                .setContentText(context.getString(R.string.push_text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, type, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(0, context.getString(R.string.push_close),
                        PendingIntent.getBroadcast(context, 0, close, PendingIntent.FLAG_IMMUTABLE));
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
