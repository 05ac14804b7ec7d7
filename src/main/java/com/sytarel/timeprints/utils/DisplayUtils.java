/*
 * Thin wrappers that convert between dp, sp and px, rounding to the nearest pixel, and read the
 * screen width through DisplayUtil.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getDisplayWidthPixels(context);
    }

    public static int dp2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * At density 3, 50 px gives 16.67 + 0.5, cast to 17 dp.
     */
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
