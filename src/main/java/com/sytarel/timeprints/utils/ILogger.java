/*
 * Logs exceptions at error level under one tag, with their stack trace; a null exception logs
 * "null".
 */
package com.sytarel.timeprints.utils;

import android.util.Log;

public class ILogger {

    private static final String TAG = "TimePrints";

    public static void e(Exception e) {
        Log.e(TAG, e == null ? "null" : String.valueOf(e.getMessage()), e);
    }
}
