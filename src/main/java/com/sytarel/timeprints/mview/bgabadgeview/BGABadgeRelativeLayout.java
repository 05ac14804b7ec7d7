/*
 * RelativeLayout that hands its XML attributes to a BGABadgeViewHelper and lets the helper draw
 * the badge after the children, so it sits on top of them. The show and hide methods only
 * delegate; the helper redraws this view.
 */
package com.sytarel.timeprints.mview.bgabadgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 可以显示徽章(圆点或数字)的RelativeLayout, 徽章画在子view之上.
 */
public class BGABadgeRelativeLayout extends RelativeLayout {

    private final BGABadgeViewHelper mBadgeViewHeler;

    public BGABadgeRelativeLayout(Context context) {
        this(context, null);
    }

    public BGABadgeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgeViewHeler = new BGABadgeViewHelper(this, context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mBadgeViewHeler.drawBadge(canvas);
    }

    public void showCirclePointBadge() {
        mBadgeViewHeler.showCirclePointBadge();
    }

    public void showTextBadge(String text) {
        mBadgeViewHeler.showTextBadge(text);
    }

    public void hiddenBadge() {
        mBadgeViewHeler.hiddenBadge();
    }

    /**
     * Gives access to the helper for settings with no shortcut here, such as the badge background
     * color.
     */
    public BGABadgeViewHelper getmBadgeViewHeler() {
        return mBadgeViewHeler;
    }
}
