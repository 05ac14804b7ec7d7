/*
 * At inflation it takes the first child of the scroll content as the header. During a touch, it
 * starts zooming only while the view is scrolled to the top and the finger has moved down from its
 * highest point there, and it grows the header's layout height in proportion. While zooming it
 * consumes the events so the ScrollView does not scroll. On release the header height animates
 * back to the height captured on the first touch. Without a header, every event goes straight to
 * ScrollView.
 */
package com.sytarel.timeprints.mview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 头部可下拉放大的ScrollView: 在顶部下拉时内容的第一个子view(头图)变高, 松手后回弹.
 */
public class HeadZoomScrollView extends ScrollView {

    /**
     * Only 40% of the finger's travel is added to the header height.
     */
    private static final float ZOOM_RATIO = 0.4f;
    /**
     * The header can grow to at most twice its resting height.
     */
    private static final float MAX_ZOOM = 2f;

    private View zoomView;
    private int zoomViewHeight;
    private float startY;
    private boolean zooming;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Turned off so the edge glow does not appear while pulling the header.
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        if (zoomViewHeight <= 0) {
            // Captured on the first touch, once layout has given the header a height, and never
            // updated afterward. Later resting-height changes are not picked up.
            zoomViewHeight = zoomView.getHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming) {
                    // Zooming can only begin while the view is at the very top.
                    if (getScrollY() != 0) {
                        break;
                    }
                    // Tracks the highest finger point while at the top, so the zoom begins from
                    // there rather than from the original touch point.
                    startY = Math.min(startY, ev.getY());
                }
                // A 200px pull adds 80px. For a 300px header the height is capped at 600.
                float distance = (ev.getY() - startY) * ZOOM_RATIO;
                // Moving back above the start point ends zooming and lets the ScrollView handle
                // the move.
                if (distance < 0) {
                    zooming = false;
                    break;
                }
                zooming = true;
                setZoomHeight((int) Math.min(zoomViewHeight + distance, zoomViewHeight * MAX_ZOOM));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    // Springs back only if zooming was in progress; otherwise the release goes to
                    // ScrollView as usual.
                    replyView();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }

    /**
     * 回弹到原始高度
     */
    private void replyView() {
        // Animates from the current height back to the captured one over 200ms.
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getHeight(), zoomViewHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
