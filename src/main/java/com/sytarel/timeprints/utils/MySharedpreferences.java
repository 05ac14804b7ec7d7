package com.sytarel.timeprints.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's key-value store: one SharedPreferences file of the application context.
 */
public class MySharedpreferences {

    private static final String FILE_NAME = "timeprints";

    /**
     * Keys that survive clearData: the privacy consent (asked once per install, read by
     * MyApp/Splash before any login) and the local book drafts, which are stored per user id
     * (BookDataUtil.getLocalData filters by user) and so belong to the device, not the session.
     */
    private static final Set<String> KEPT_ON_CLEAR = new HashSet<>(Arrays.asList(
            "isInitPrivate", "isAgreeAgreement", "isAgreeAgreementCheck",
            "bookList", "bookImageList"));
    /** First-run guide flags ("isGuideInPhotoPick", ...) are per device and also kept. */
    private static final String GUIDE_PREFIX = "isGuideIn";

    private static SharedPreferences get() {
        return MyApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** False when unset. */
    public static boolean getBoolean(String key) {
        return get().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    /** "" when unset. */
    public static String getString(String key) {
        return get().getString(key, "");
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    /** 0 when unset. */
    public static long getLong(String key) {
        return get().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        get().edit().putLong(key, value).apply();
    }

    /** Stores the list as a JSON array. */
    public static void putListJson(String key, List<String> list) {
        putString(key, new Gson().toJson(list == null ? new ArrayList<String>() : list));
    }

    /** The stored list as a new mutable list; empty when unset or unreadable, never null. */
    public static List<String> getListFromJson(String key) {
        List<String> list = null;
        try {
            list = new Gson().fromJson(getString(key), new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (JsonParseException e) {
            ILogger.e(e);
        }
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * Logout / account merge / expired login: removes the user's session data (login flag,
     * token, user info, red dots, cart, settings, caches) and keeps the device-level keys above.
     */
    public static void clearData() {
        SharedPreferences sp = get();
        SharedPreferences.Editor editor = sp.edit();
        for (String key : sp.getAll().keySet()) {
            if (!KEPT_ON_CLEAR.contains(key) && !key.startsWith(GUIDE_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
