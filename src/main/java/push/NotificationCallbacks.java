/*
 * Builds a one-field JSON payload from the type and hands it to EventReporter under a fixed event
 * name.
 */
package push;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.EventReporter;

/** Called after a typed notification is shown: reports which type it was. */
public final class NotificationCallbacks {
    public static void onShown(Context context, int type) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
        } catch (JSONException ignored) {
        }
        EventReporter.reportEvent("notification_type", data);
    }
}
