/*
 * On a portrait screen, when the view is laid out wider than tall, it turns itself 90 degrees
 * clockwise about its top-left corner. In every other case it resets to no rotation, and this is
 * rechecked on each size change.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 横向预览的根布局: 屏幕为竖屏时把自己顺时针旋转90度铺满屏幕, 使横向的书页在竖屏下也能完整显示.
 */
public class DynamicPreviewRelativeView extends RelativeLayout {

    public DynamicPreviewRelativeView(Context context) {
        super(context);
    }

    public DynamicPreviewRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (portrait && w > h) {
            // Rotating clockwise about (0,0) puts the content in x from -h to 0, so a translation
            // of h shifts it back on screen. For example, w 1920 and h 1080 ends up covering x
            // 0..1080 and y 0..1920.
            setPivotX(0);
            setPivotY(0);
            setRotation(90);
            setTranslationX(h);
        } else {
            setRotation(0);
            setTranslationX(0);
        }
    }
}
