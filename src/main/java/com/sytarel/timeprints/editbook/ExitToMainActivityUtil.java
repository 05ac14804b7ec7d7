package com.sytarel.timeprints.editbook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the make-a-book / order flow. popAllActivity closes them all, which brings the
 * user back to MainActivity (after paying, for instance).
 */
public class ExitToMainActivityUtil {

    private static ExitToMainActivityUtil instance;

    private final List<Activity> activities = new ArrayList<>();

    private ExitToMainActivityUtil() {
    }

    public static synchronized ExitToMainActivityUtil getInstance() {
        if (instance == null) {
            instance = new ExitToMainActivityUtil();
        }
        return instance;
    }

    /** Called from onCreate. Screens already finished are dropped at the same time. */
    public synchronized void pushActivity(Activity activity) {
        dropFinished();
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Called when the screen goes away (onDestroy / back); does not finish it. */
    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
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

    private void dropFinished() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
    }
}
