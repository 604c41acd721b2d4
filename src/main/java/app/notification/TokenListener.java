/*
 * Receives the result of a token request and, if it succeeded, reports the token in a JSON object
 * under the key token as an fcm_token event; failed tasks are ignored.
 */
package app.notification;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.tracking.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenListener implements OnCompleteListener {
    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        String token = (String) task.getResult();
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked because onComplete cannot declare it.
            throw sneakyThrow(e);
        }
        EventReporter.reportEvent("fcm_token", params);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
