/*
 * Wraps two activity-result launchers, one that starts an activity and one that requests several
 * permissions, so callers can give a callback for each launch instead of one at registration. Each
 * launch method stores its callback in a field. The registered lambda forwards the result to
 * whichever callback is stored when the result arrives. Each launcher keeps one callback, so a
 * second launch before the first result replaces the first callback. The constructor registers
 * both launchers, so it must run while the caller still accepts registrations.
 */
package storage.scan;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLauncher {
    public final ActivityResultLauncher<Intent> intentLauncher;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Null until launchIntent runs; a null callback makes deliverIntentResult drop the result.
     */
    public ActivityResultCallback<ActivityResult> intentCallback;
    public ActivityResultCallback<Map<String, Boolean>> permissionCallback;

    public ActivityLauncher(ActivityResultCaller activityResultCaller) {
        Intrinsics.checkNotNullParameter(activityResultCaller, "activityResultCaller");
        // The lambda reads the callback field only when a result is delivered, not at
        // registration.
        ActivityResultLauncher permission = activityResultCaller.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> ActivityLauncher.deliverPermissionResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(permission, "registerForActivityResult(...)");
        this.permissionLauncher = permission;
        ActivityResultLauncher intent = activityResultCaller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> ActivityLauncher.deliverIntentResult(this, result)
        );
        Intrinsics.checkNotNullExpressionValue(intent, "registerForActivityResult(...)");
        this.intentLauncher = intent;
    }

    public final void launchIntent(Intent intent, ActivityResultCallback callback) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Stored before launching so the callback is in place when the result is dispatched.
        this.intentCallback = callback;
        this.intentLauncher.launch(intent);
    }

    public final void requestPermissions(String[] permissionArray, ActivityResultCallback callback) {
        Intrinsics.checkNotNullParameter(permissionArray, "permissionArray");
        this.permissionCallback = callback;
        this.permissionLauncher.launch(permissionArray);
    }

    public static final void deliverIntentResult(ActivityLauncher activityLauncher, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityLauncher, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        ActivityResultCallback<ActivityResult> callback = activityLauncher.intentCallback;
        if (callback != null) {
            callback.onActivityResult(activityResult);
        }
    }

    /**
     * map holds one granted flag per requested permission name, as produced by
     * RequestMultiplePermissions.
     */
    public static final void deliverPermissionResult(ActivityLauncher activityLauncher, Map map) {
        Intrinsics.checkNotNullParameter(activityLauncher, "this$0");
        Intrinsics.checkNotNullParameter(map, "result");
        ActivityResultCallback<Map<String, Boolean>> callback = activityLauncher.permissionCallback;
        if (callback != null) {
            callback.onActivityResult(map);
        }
    }
}
