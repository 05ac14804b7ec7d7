/*
 * Wraps one private SharedPreferences file, "share_data", with typed put and get helpers plus
 * remove, clear, contains and getAll. Every method reopens the file by name with MODE_PRIVATE, so
 * all of them read and write the same key space. Writes go through the nested
 * SharedPreferencesCompat, which calls Editor.apply found by reflection and falls back to commit.
 * get picks the stored type from the runtime class of its default value, so a reader must pass a
 * default of the same type the writer stored.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPreferencesUtils {
    public final static String FILE_NAME = "share_data";
    public static int AccountType = -1;

    /**
     * 存储账户类型
     *
     * @param type
     */
    public static void saveAccountType(Context context, int type) {
        // Stored as an Integer under "account_type", so getAccountType can read it back with an
        // Integer default.
        SharedPreferencesUtils.put(context, "account_type", type);
    }

    public static int getAccountType(Context context) {
        // The Integer default -1 makes get use getInt, so -1 comes back when no type was saved; if
        // the key holds a value of another type, getInt throws ClassCastException.
        return (int) SharedPreferencesUtils.get(context, "account_type", -1);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences s = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        // Dispatches on the runtime class of the value; a null object falls through to the last
        // branch and throws NullPointerException on toString.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (int) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is kept only as its toString text, so get can return it only as a
            // String, never as the original object.
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences s = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // The default's class picks the getter; a null default, or one of any other class, returns
        // null without reading the file.
        if (defaultValue instanceof String) {
            return s.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return s.getInt(key, (int) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return s.getBoolean(key, (boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return s.getFloat(key, (float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return s.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static void remove(Context context, String key) {
        SharedPreferences s = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        SharedPreferences s = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences s = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return s.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences s = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return s.getAll();
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class loads; it is null when Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * apply updates memory and writes to disk in the background, while commit, used when apply
         * is missing or its reflective call throws, writes synchronously. Exceptions from the
         * reflective call are swallowed so the commit fallback still runs.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
