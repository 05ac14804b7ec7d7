/*
 * Singleton that keeps at most one update dialog open. initDialog builds an AlertDialog on the
 * given activity and remembers the dialog and its owner, and the dismiss listener clears both. The
 * positive button opens the app's own store page, with a toast when no store is installed.
 */
package com.sytarel.timeprints.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Tells the user that a newer version is out (server code 401) and sends them to the app store.
 */
public class UpdateManager {

    private static UpdateManager updateManager;

    private AlertDialog dialog;
    private Activity owner;

    private UpdateManager() {
    }

    public static synchronized UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /** Shows the update dialog on the activity, unless one is already showing. */
    public void initDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog still showing on a live owner blocks a new one. If the owner is finishing or
        // destroyed, a fresh dialog is built on the new activity instead.
        if (dialog != null && dialog.isShowing() && !owner.isFinishing() && !owner.isDestroyed()) {
            return;
        }
        owner = activity;
        dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新版本可以使用了，为了不影响您的正常使用，请到应用商店更新。")
                .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        openStore(activity);
                    }
                })
                .setNegativeButton("以后再说", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The fields are cleared only when the dismissed dialog is still the current one,
                // so dismissing an older, replaced dialog does not wipe the newer one.
                if (dialog == d) {
                    dialog = null;
                    owner = null;
                }
            }
        });
        dialog.show();
    }

    private void openStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        // Lets the store open as a separate task from the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用商店，请手动更新");
        }
    }
}
