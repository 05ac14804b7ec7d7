/*
 * Detects MIUI once and caches the answer in a Boolean, checked under the class lock.
 */
package com.sytarel.timeprints.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemUtils {

    private static Boolean miui;

    /** True on Xiaomi's MIUI, whose gallery returns its own kind of picked-photo Uri. */
    public static synchronized boolean isMIUI() {
        if (miui == null) {
            // MIUI is assumed when the MIUI version property is non-empty or the maker is Xiaomi.
            // The property is read by reflection, and any failure counts as unset.
            miui = !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))
                    || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }
        return miui;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
