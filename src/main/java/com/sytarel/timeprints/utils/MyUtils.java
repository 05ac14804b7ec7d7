/*
 * Converts dp to px through DisplayUtil.dip2px, rounded to whole pixels.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;

public class MyUtils {

    public static int dipToPx(Context context, int dip) {
        return DisplayUtil.dip2px(context, dip);
    }
}
