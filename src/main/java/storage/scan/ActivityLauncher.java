package storage.scan;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import java.util.Map;

import kb.q_2;

/**
 * Each launcher keeps only its latest callback. A second launch before the first result arrives
 * replaces the earlier callback.
 */
public final class ActivityLauncher {
    public final ActivityResultLauncher<Intent> intentLauncher;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public ActivityResultCallback<ActivityResult> intentCallback;
    public ActivityResultCallback<Map<String, Boolean>> permissionCallback;

    /**
     * Both launchers are registered here. The Activity Result API requires registration before the
     * caller reaches STARTED, so construct this early in the caller's lifecycle.
     */
    public ActivityLauncher(ActivityResultCaller activityResultCaller) {
        q_2.f(activityResultCaller, "activityResultCaller");
        ActivityResultLauncher permission = activityResultCaller.registerForActivityResult(
                new f.b_2(),
                result -> ActivityLauncher.deliverPermissionResult(this,  (Map) result)
        );
        q_2.e(permission, "registerForActivityResult(...)");
        this.permissionLauncher = permission;
        ActivityResultLauncher intent = activityResultCaller.registerForActivityResult(
                new f.d_2(),
                result -> ActivityLauncher.deliverIntentResult(this,  (ActivityResult) result)
        );
        q_2.e(intent, "registerForActivityResult(...)");
        this.intentLauncher = intent;
    }

    public final void launchIntent(Intent intent, ActivityResultCallback callback) {
        q_2.f(intent, "intent");
        this.intentCallback = callback;
        this.intentLauncher.launch(intent);
    }

    public final void requestPermissions(String[] permissionArray, ActivityResultCallback callback) {
        q_2.f(permissionArray, "permissionArray");
        this.permissionCallback = callback;
        this.permissionLauncher.launch(permissionArray);
    }

    /**
     * A result that arrives while no callback is set is dropped.
     */
    public static final void deliverIntentResult(ActivityLauncher activityLauncher, ActivityResult activityResult) {
        q_2.f(activityLauncher, "this$0");
        q_2.f(activityResult, "activityResult");
        ActivityResultCallback<ActivityResult> callback = activityLauncher.intentCallback;
        if (callback != null) {
            callback.onActivityResult(activityResult);
        }
    }

    public static final void deliverPermissionResult(ActivityLauncher activityLauncher, Map map) {
        q_2.f(activityLauncher, "this$0");
        q_2.f(map, "result");
        ActivityResultCallback<Map<String, Boolean>> callback = activityLauncher.permissionCallback;
        if (callback != null) {
            callback.onActivityResult(map);
        }
    }
}
