// Stand-in for the Umeng common SDK's UMConfigure (Umeng's services cannot be had here): keeps the
// app key and channel it is given; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static String appKey;
    private static String channel;
    private static boolean initialized;
    private static boolean logEnabled;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        initialized = true;
        if (logEnabled) {
            Log.i(TAG, "init appkey=" + appkey + " channel=" + channel + " (local stand-in, no Umeng service)");
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        if (enabled) {
            Log.i(TAG, "logging on; initialized=" + initialized + " appkey=" + appKey + " channel=" + channel);
        }
    }
}
