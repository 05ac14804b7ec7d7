package com.sytarel.timeprints.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /** dp to px, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayheightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Display width (x) and height (y) in px. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Width of one book cover in the two-column book lists (discover, collections, my works):
     * half of the screen after three 4dp gutters (left, middle, right).
     */
    public static int getBookWidth(Context context) {
        return (getDisplayWidthPixels(context) - dip2px(context, 4) * 3) / 2;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Horizontal dots per inch of the physical screen (what TypedValue uses for pt). */
    public static int getPhysicalDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int xdpi = Math.round(metrics.xdpi);
        return xdpi > 0 ? xdpi : metrics.densityDpi;
    }
}
