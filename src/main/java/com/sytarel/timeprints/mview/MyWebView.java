/*
 * Forwards each WebView scroll to one listener as page end, page top or an ordinary scroll. The
 * end test runs first, so a page no taller than the view reports onPageEnd even at offset 0.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 报告滚动位置的WebView: 滚到顶部, 滚到底部, 以及每次滚动.
 */
public class MyWebView extends WebView {

    /**
     * Null until set; while it is null, scrolling reports nothing.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        // Content height is in CSS pixels, so it is scaled to view pixels; e.g. 1000 × 2.0 = 2000,
        // and with a view 800 high the end is reached once t ≥ 1199.
        float contentHeight = getContentHeight() * getScale();
        if (t + getHeight() >= contentHeight - 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            onScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageTop(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
