/*
 * Turns raw touch events into a tap, a drag-to-dismiss, or a spring-back. ACTION_DOWN records the
 * finger's raw screen position and resets both flags. Moves past the touch slop mark the gesture
 * as moved. A move that is mainly downward starts a drag, in which translation follows the finger
 * and scale shrinks with distance. On release, a long enough drag reports onExit with the current
 * position and scaled size, a shorter one animates back, and an unmoved UP counts as a tap.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 大图: 轻点报告onTap; 向下拖动时图片跟手移动并缩小, 拖过一定距离松手报告onExit, 否则回弹.
 */
public class DragPhotoView extends AppCompatImageView {

    /**
     * The image never shrinks below half size, however far it is dragged.
     */
    private static final float MIN_SCALE = 0.5f;
    /**
     * A release must be more than 20% of the view height below the start to count as an exit.
     */
    private static final float EXIT_RATIO = 0.2f;

    private OnTapListener onTapListener;
    private OnExitListener onExitListener;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean moved;

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured from the previous ACTION_DOWN in raw screen coordinates, so the view's own
        // translation does not affect them.
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                moved = false;
                // Returning true on DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    moved = true;
                }
                // A drag starts only when the finger is more than the slop downward and moves more
                // down than sideways. Upward or mostly sideways moves never start one.
                if (!dragging && dy > slop && dy > Math.abs(dx)) {
                    dragging = true;
                    // Stops parent views from taking the gesture once the drag has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Scale drops by the downward distance as a share of the height, up to 0.5.
                    // With height 1000: dy 300 gives 0.7, and dy 700 is capped, giving 0.5.
                    float scale = 1 - Math.min(Math.max(dy, 0) / getHeight(), 1 - MIN_SCALE);
                    setTranslationX(dx);
                    // Sideways movement follows the finger freely, but the image cannot be pulled
                    // above its start.
                    setTranslationY(Math.max(dy, 0));
                    setScaleX(scale);
                    setScaleY(scale);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    dragging = false;
                    // With height 1000 the threshold is 200px. If no exit listener is set, even a
                    // long drag springs back.
                    if (dy > getHeight() * EXIT_RATIO && onExitListener != null) {
                        onExitListener.onExit(this, getTranslationX(), getTranslationY(),
                                getWidth() * getScaleX(), getHeight() * getScaleY());
                    } else {
                        // Animates translation and scale back to rest over 200ms.
                        animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    }
                } else if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTapListener != null) {
                        onTapListener.onTap(this);
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnTapListener(OnTapListener listener) {
        this.onTapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        this.onExitListener = listener;
    }

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }
}
