package com.sytarel.timeprints.runtimepermissions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Result of PermissionsManager.requestPermissionsIfNecessaryForResult: onGranted once every
 * requested permission is granted, or onDenied with the first permission refused. Runs on the
 * main thread.
 */
public abstract class PermissionsResultAction {

    private final Set<String> pending = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    final synchronized void registerPermissions(String[] permissions) {
        Collections.addAll(pending, permissions);
    }

    final synchronized boolean isWaitingFor(String permission) {
        return pending.contains(permission);
    }

    final synchronized String firstPending() {
        return pending.isEmpty() ? null : pending.iterator().next();
    }

    /**
     * Records one result; calls onGranted or onDenied when the action is settled.
     *
     * @return true when the action is finished and can be dropped
     */
    final synchronized boolean onResult(String permission, boolean granted) {
        if (!pending.remove(permission)) {
            return false;
        }
        if (!granted) {
            pending.clear();
            onDenied(permission);
            return true;
        }
        if (pending.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
