/*
 * A ScrollView that reports every change of scroll position to one optional listener, passing
 * itself together with the new and old offsets.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithScrollChange extends ScrollView {

    public ScrollViewWithScrollChange(Context context) {
        super(context);
    }

    public ScrollViewWithScrollChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithScrollChange(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollViewWithScrollChange scrollView, int x, int y,
                             int oldx, int oldy);
    }

    /**
     * Holds at most one listener; each setScrollViewListener call replaces it, and null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base class runs first, then the listener is called with the same offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

}
