package com.sytarel.timeprints.editbook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens to close when the user logs out or the account changes (MainActivity, Settings);
 * the caller then opens MainActivity and LoginActivity afresh.
 */
public class ExitToLoginActivityUtil {

    private static ExitToLoginActivityUtil instance;

    private final List<Activity> activities = new ArrayList<>();

    private ExitToLoginActivityUtil() {
    }

    public static synchronized ExitToLoginActivityUtil getInstance() {
        if (instance == null) {
            instance = new ExitToLoginActivityUtil();
        }
        return instance;
    }

    /** Called from onCreate. Screens already finished are dropped at the same time. */
    public synchronized void pushActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Finishes every registered screen. */
    public synchronized void popAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
