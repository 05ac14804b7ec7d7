/*
 * A ViewPager whose touch paging can be switched off. While the flag is false, both touch hooks
 * return false without calling the base class, so the pager neither intercepts nor consumes
 * gestures, and touches reach its children.
 */
package com.sytarel.timeprints.mview.wraprecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so the pager pages like a plain ViewPager until setSlidingEnable(false) is
     * called.
     */
    private boolean isSlidingEnable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSlidingEnable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSlidingEnable && super.onInterceptTouchEvent(event);
    }

    /**
     * Only touch handling reads this flag, so setCurrentItem still changes pages while sliding is
     * disabled.
     */
    public void setSlidingEnable(boolean slidingEnable) {
        this.isSlidingEnable = slidingEnable;
    }
}
