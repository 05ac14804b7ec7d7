package com.sytarel.timeprints.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permissions for taking or picking an avatar photo: the camera, and before Android 10 (scoped
 * storage) writing the photo to shared storage.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 2;

    public static boolean hasPermisson(Activity activity) {
        return missingPermissions(activity).isEmpty();
    }

    /** Shows the system dialog for the permissions still missing; the user then taps again. */
    public static void requestPermission(Activity activity) {
        List<String> missing = missingPermissions(activity);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private static List<String> missingPermissions(Activity activity) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionsManager.getInstance().hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
