/*
 * Checks and requests runtime permissions. Static helpers read the app's own requested permissions
 * from the package manager, expand the "STORAGE" group name to the read and write storage
 * permissions, and split names into manifest-declared and undeclared; hasAllPermissions chains
 * these with per-permission grant checks. An instance wraps one activity for the storage check and
 * request.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import storage.scan.AppContextHolder;

public class PermissionUtils {
    public Activity activity;

    public PermissionUtils( Activity activity ) {
        this.activity = activity;
    }

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Permissions requested by this app's own package, read through the application context.
     */
    public static List getManifestPermissions() {
        return getPackagePermissions(AppContextHolder.context.getPackageName());
    }

    public static List getPackagePermissions( String packageName ) {
        PackageManager pm = AppContextHolder.context.getPackageManager();

        try {
            // GET_PERMISSIONS fills requestedPermissions, which stays null when the package
            // requests none.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            if ( permissions == null ) {
                return Collections.emptyList();
            } else {
                return Arrays.asList(permissions);
            }
        } catch ( PackageManager.NameNotFoundException e ) {
            // Unknown package names give an empty list rather than an error.
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Only the exact name "STORAGE" expands; any other name becomes a one-element array, and null
     * an empty one.
     */
    public static String[] expandPermissionGroup( String permission ) {
        if ( permission == null ) {
            return new String[0];
        } else {
            if (permission.equals("STORAGE")) {
                return STORAGE_PERMISSIONS;
            }

            return new String[]{permission};
        }
    }

    /**
     * Declared holds expanded names, undeclared the names as passed: ("STORAGE") with only read
     * storage in the manifest gives ([READ_EXTERNAL_STORAGE], []); a null name has no members, so
     * it lands in undeclared.
     */
    public static Pair partitionPermissions( String... permissions ) {
        List declared = new ArrayList();
        List undeclared = new ArrayList();
        List manifestPermissions = getManifestPermissions();

        for (String permission : permissions) {
            String[] expanded = expandPermissionGroup(permission);

            boolean contains = false;

            // A group counts as declared if any one member is in the manifest.
            for (String name : expanded) {
                if (manifestPermissions.contains(name)) {
                    declared.add(name);
                    contains = true;
                }
            }

            if (!contains) {
                undeclared.add(permission);
                Log.e("PermissionUtils", "U should add the permission of " + permission + " in manifest.");
            }
        }

        return Pair.create(declared, undeclared);
    }

    public boolean hasStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {
        // Request code 1 comes back in the activity's permission result callback.
        ActivityCompat.requestPermissions( activity,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                1 );
    }

    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppContextHolder.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With no arguments both lists are empty, so the result is true.
     */
    public static boolean hasAllPermissions(String... permissions) {
        Pair partition = partitionPermissions(permissions);
        List undeclared = (List) partition.second;
        // Any undeclared name makes the answer false before any grant is checked.
        if (undeclared.isEmpty()) {
            for (String permission : (List<String>) partition.first) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
