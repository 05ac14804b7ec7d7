/*
 * Records where each touch starts and, on every move, decides from that point whether scrolling
 * may take over the gesture.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只在竖向滑动时拦截触摸的ScrollView, 横向滑动留给子view(如侧滑删除的列表).
 */
public class AutofitScrollView extends ScrollView {

    private float downX;
    private float downY;

    public AutofitScrollView(Context context) {
        super(context);
    }

    public AutofitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the distances from the down point. Moving 30 px across and 10 px down
                // returns false, so the child keeps the gesture; a tie, or more vertical travel,
                // falls through to ScrollView's own check.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
