/*
 * A SwipeMenuListView that also passes every touch event to its own GestureDetector. When a scroll
 * moves more sideways than vertically, it asks its parent to stop intercepting touches, so a
 * scrolling parent does not take over a horizontal swipe; vertical scrolls are left for the
 * parent.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class MySwipeMenuListView extends SwipeMenuListView {
    public MySwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The onGestureListener field is initialized right after super() returns and before this
        // line, so each constructor gives the detector a non-null listener.
        mGestureDetector = new GestureDetector(context, onGestureListener);
    }

    public MySwipeMenuListView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, onGestureListener);
    }

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, onGestureListener);
    }
    private GestureDetector mGestureDetector;

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Equal distances count as vertical, and the parent keeps its interception.
            if (Math.abs(distanceY) >= Math.abs(distanceX)) {

                return true;
            }

            // The request lasts for the current gesture; ViewGroup clears it when a new touch
            // begins.
            setParentScrollAble(false);

            return false;
        }
    };

    private void setParentScrollAble(boolean flag) {
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored; the base class still handles every event.
        mGestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

}
