/*
 * Asks for broad storage access and reports whether it was granted through a Boolean callback. On
 * API 30 and above, it opens the system screen for all-files access through ActivityLauncher and,
 * when the user returns, checks the grant again with hasStoragePermission. Below API 30, it
 * requests the read and write permissions and reports true only if no returned flag is false. When
 * no activity can handle the settings intent, the optional onUnavailable hook runs and result is
 * not called.
 */
package storage.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    /**
     * Bit 2 (value 4) of mask marks onUnavailable as left out and replaces it with null; other
     * bits are ignored.
     */
    public static void requestStoragePermission$default(PermissionHelper permissionHelper, Context context, ActivityLauncher activityLauncher, Function1 result, Function0 onUnavailable, int mask, Object unused) {
        if ((mask & 4) != 0) {
            onUnavailable = null;
        }
        permissionHelper.requestStoragePermission(context, activityLauncher, result, onUnavailable);
    }

    public final void requestStoragePermission(Context context, ActivityLauncher launcher, Function1<? super Boolean, Unit> result) {
        // Passes mask 4, so onUnavailable becomes null, and when the settings screen cannot be
        // resolved, result is not called.
        requestStoragePermission$default(this, context, launcher, result, null, 4, null);
    }

    public final Intent buildAllFilesIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        intent.addCategory("android.intent.category.DEFAULT");
        // A package: URI with this app's own package name targets this app's entry on the settings
        // screen.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    public final void requestStoragePermission(final Context context, ActivityLauncher launcher, final Function1<? super Boolean, Unit> result, Function0<Unit> onUnavailable) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = buildAllFilesIntent(context);
            // resolveActivity returns null when no installed activity handles the intent;
            // launching the intent anyway would throw ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                launcher.launchIntent(intent, new ActivityResultCallback() {
                    @Override
                    public final void onActivityResult(Object activityResult) {
                        // The activity result itself is ignored; the grant is checked again from
                        // the system.
                        PermissionHelper.onAllFilesAccessResult(result, context, (ActivityResult) activityResult);
                    }
                });
                return;
            } else if (onUnavailable != null) {
                onUnavailable.invoke();
                return;
            } else {
                return;
            }
        }
        // Below API 30, both permissions are requested in one launch, and the map that comes back
        // has one flag per permission.
        launcher.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object grants) {
                PermissionHelper.onPermissionsResult(result, (Map) grants);
            }
        });
    }

    /**
     * On API 30 and above, only all-files access counts. Below that, ContextCompat.checkSelfPermission must return 0 for
     * both the read and the write permission.
     */
    public final boolean hasStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static final void onAllFilesAccessResult(Function1 result, Context context, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(context, "$this_requestStorePermission");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        result.invoke(INSTANCE.hasStoragePermission(context));
    }

    /**
     * Reports true when every value is true, and also for an empty map, which
     * RequestMultiplePermissions returns when the request is cancelled; {READ: true, WRITE: false}
     * gives false.
     */
    public static final void onPermissionsResult(Function1 result, Map map) {
        boolean allGranted;
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(map, "map");
        Iterable values = map.values();
        if (values instanceof Collection && ((Collection) values).isEmpty()) {
            allGranted = true;
        } else {
            Iterator it = values.iterator();
            while (true) {
                if (!it.hasNext()) {
                    allGranted = true;
                    break;
                } else if (!((Boolean) it.next()).booleanValue()) {
                    allGranted = false;
                    break;
                }
            }
        }
        result.invoke(Boolean.valueOf(allGranted));
    }
}
