package com.sytarel.timeprints.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback. The activity's onRequestPermissionsResult must
 * pass the results of REQUEST_CODE to notifyPermissionsChange (BaseActivity does).
 */
public class PermissionsManager {

    /** Request code of the system permission dialog shown by this manager. */
    public static final int REQUEST_CODE = 1;

    private static PermissionsManager instance;

    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet granted. When all are granted already, action.onGranted()
     * runs at once; otherwise after the user answers.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (action != null) {
            action.registerPermissions(request);
            synchronized (this) {
                pendingActions.add(action);
            }
        }
        ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
    }

    /**
     * Hands the answer of the permission dialog to the waiting actions. Empty arrays mean the
     * request was interrupted; the waiting actions are then told they were denied.
     */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        List<PermissionsResultAction> actions;
        synchronized (this) {
            actions = new ArrayList<>(pendingActions);
        }
        for (PermissionsResultAction action : actions) {
            boolean done = false;
            if (permissions.length == 0) {
                String first = action.firstPending();
                done = first == null || action.onResult(first, false);
            } else {
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (action.isWaitingFor(permissions[i])
                            && action.onResult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                        done = true;
                        break;
                    }
                }
            }
            if (done) {
                synchronized (this) {
                    pendingActions.remove(action);
                }
            }
        }
    }
}
