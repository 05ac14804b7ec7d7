/*
 * Stacks its children and shows only the one at index current; a horizontal fling slides the next
 * or previous child in over 250 ms while the shown one slides out. The gesture detector sees
 * touches through onInterceptTouchEvent without taking them, so children still get their taps.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 翻页容器: 一次显示一个子view, 向左滑动翻到下一个, 向右滑动翻回上一个.
 */
public class PagerTurnView extends FrameLayout {

    private final GestureDetector gestureDetector;
    /**
     * Index of the visible child; it starts at 0, so the first child added stays visible.
     */
    private int current;

    public PagerTurnView(Context context) {
        this(context, null);
    }

    public PagerTurnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event so the detector keeps getting the rest of
                // the gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings are ignored; a negative velocityX (a swipe to the left)
                // moves forward.
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                turnTo(velocityX < 0 ? current + 1 : current - 1, velocityX < 0);
                return true;
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The new child is taken to be the last one; it is shown only if that index equals
        // current.
        child.setVisibility(getChildCount() - 1 == current ? VISIBLE : GONE);
    }

    private void turnTo(int index, boolean forward) {
        // Flings past the first or last child do nothing.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        View out = getChildAt(current);
        View in = getChildAt(index);
        int width = getWidth();
        in.setVisibility(VISIBLE);
        // e.g. width 1080 going forward: the incoming child starts at +1080 and slides to 0, while
        // the outgoing one slides to -1080.
        in.setTranslationX(forward ? width : -width);
        in.animate().translationX(0).setDuration(250).start();
        // At the end the outgoing child is hidden and its offset cleared, so it sits in place when
        // shown again.
        out.animate().translationX(forward ? -width : width).setDuration(250).withEndAction(new HideRunnable(out)).start();
        // Set at once, not when the animation ends, so a quick second fling counts from the new
        // page.
        current = index;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // False leaves the touch with the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private static class HideRunnable implements Runnable {
        private final View view;

        HideRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setVisibility(GONE);
            view.setTranslationX(0);
        }
    }
}
