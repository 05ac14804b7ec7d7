/*
 * show calls Toast.makeText directly on the main thread. From other threads it posts the same call
 * to a main-looper Handler.
 */
package com.sytarel.timeprints.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sytarel.timeprints.MyApp;

/**
 * Toasts from the application context; safe to call from any thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void show(final String msg, final int duration) {
        // A null message shows nothing.
        if (msg == null) {
            return;
        }
        // Toast needs a Looper on the calling thread, and worker threads usually have none, hence
        // the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.getContext(), msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApp.getContext(), msg, duration).show();
                }
            });
        }
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }
}
