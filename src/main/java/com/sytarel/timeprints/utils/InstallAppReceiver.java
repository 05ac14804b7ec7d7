/*
 * Logs the package name when the system reports that an installed package was replaced, and
 * ignores every other broadcast action.
 */
package com.sytarel.timeprints.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class InstallAppReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallAppReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("-->","install re on receive");
        // The data string has the form package:name, so stripping the prefix leaves the name; a
        // null data string is logged as null.
        if (TextUtils.equals(Intent.ACTION_PACKAGE_REPLACED,intent.getAction())){
            String dataString = intent.getDataString();
            if (dataString!=null){
                dataString = dataString.replace("package:", "");
            }
            Log.d(TAG,"package = "+dataString);
        }
    }
}
