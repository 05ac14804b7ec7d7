// Stand-in for the toolsfinal library's CrashHandler (not served on Maven Central): installs an
// uncaught-exception handler that logs the crash and then hands it to the previous handler.
package cn.finalteam.toolsfinal;

import android.content.Context;
import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /** Installs this handler once; calling it again keeps the first installation. */
    public synchronized void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String where = context == null ? "" : " in " + context.getPackageName();
        Log.e(TAG, "Uncaught exception on thread " + thread.getName() + where, ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
