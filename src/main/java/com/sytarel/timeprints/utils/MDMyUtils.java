package com.sytarel.timeprints.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class MDMyUtils {

    /** Taps closer together than this count as one. */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static int dipToPx(Context context, int dip) {
        return DisplayUtil.dip2px(context, dip);
    }

    /** Hides the soft keyboard opened for the given field. */
    public static void hideSoftKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * True when called again within 500 ms of the previous call (the tap is to be ignored).
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** A mainland mobile number (same rule as StringUtils.isPhoneNum). */
    public static boolean isPhone(String phone) {
        return StringUtil.isPhoneNum(phone);
    }
}
