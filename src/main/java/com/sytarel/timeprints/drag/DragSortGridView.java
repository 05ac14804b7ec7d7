package com.sytarel.timeprints.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * GridView whose items can be dragged to a new place. The dragged item follows the finger as a
 * floating copy; whenever it passes over another movable item the adapter is told to move its data
 * ({@link DragSortAdapter#onDataModelMove}) and the grid redraws, so the other items make room.
 * The first {@link #setNoPositionChangeItemCount} and the last
 * {@link #setFootNoPositionChangeItemCount} items neither move nor can be passed over. Near the top
 * or bottom edge the grid scrolls on by itself.
 */
public class DragSortGridView extends GridView {

    /**
     * The drag starts as soon as the finger moves on an item.
     */
    public static final int DRAG_WHEN_TOUCH = 0;
    /**
     * The drag starts after a long press; until then the grid scrolls and clicks as usual.
     */
    public static final int DRAG_WHEN_LONG_CLICK = 1;

    private static final int AUTO_SCROLL_STEP = 20;
    private static final long AUTO_SCROLL_DELAY = 16;

    private int dragModel = DRAG_WHEN_LONG_CLICK;
    private int noPositionChangeItemCount = 0;
    private int footNoPositionChangeItemCount = 0;
    private DragSortAdapter dragAdapter;

    private final int touchSlop;
    private final int autoScrollEdge;
    private final Paint dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean dragging = false;
    private int downPosition = INVALID_POSITION;
    private int dragPosition = INVALID_POSITION;
    private float downX, downY;
    private float lastX, lastY;
    private float dragOffsetX, dragOffsetY;
    private Bitmap dragBitmap;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag(downPosition);
        }
    };

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                return;
            }
            int delta = 0;
            if (lastY < autoScrollEdge) {
                delta = -AUTO_SCROLL_STEP;
            } else if (lastY > getHeight() - autoScrollEdge) {
                delta = AUTO_SCROLL_STEP;
            }
            if (delta != 0) {
                smoothScrollBy(delta, (int) AUTO_SCROLL_DELAY);
                moveTo(lastX, lastY);
            }
            postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    public DragSortGridView(Context context) {
        this(context, null);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public DragSortGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        autoScrollEdge = (int) (48 * getResources().getDisplayMetrics().density);
        dragPaint.setAlpha(200);
    }

    /**
     * {@link #DRAG_WHEN_TOUCH} or {@link #DRAG_WHEN_LONG_CLICK}.
     */
    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    /**
     * Number of leading items that keep their place.
     */
    public void setNoPositionChangeItemCount(int count) {
        this.noPositionChangeItemCount = count;
    }

    /**
     * Number of trailing items that keep their place.
     */
    public void setFootNoPositionChangeItemCount(int count) {
        this.footNoPositionChangeItemCount = count;
    }

    public void setAdapter(DragSortAdapter adapter) {
        this.dragAdapter = adapter;
        super.setAdapter(adapter);
    }

    private boolean isMovable(int position) {
        return dragAdapter != null && position != INVALID_POSITION
                && position >= noPositionChangeItemCount
                && position < dragAdapter.getCount() - footNoPositionChangeItemCount;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                downPosition = pointToPosition((int) x, (int) y);
                if (dragModel == DRAG_WHEN_LONG_CLICK && isMovable(downPosition)) {
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = x;
                lastY = y;
                if (dragging) {
                    moveTo(x, y);
                    return true;
                }
                boolean moved = Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop;
                if (moved) {
                    removeCallbacks(longPressRunnable);
                    if (dragModel == DRAG_WHEN_TOUCH && isMovable(downPosition)) {
                        startDrag(downPosition);
                        if (dragging) {
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                if (dragging) {
                    stopDrag();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ends the gesture the grid and its items have seen so far (scrolling, pressed state), since
     * from now on the drag takes every event.
     */
    private void cancelTouch() {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, lastX, lastY, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void startDrag(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child == null || dragging) {
            return;
        }
        dragBitmap = createDragBitmap(position, child);
        dragOffsetX = downX - child.getLeft();
        dragOffsetY = downY - child.getTop();
        dragPosition = position;
        cancelTouch();
        dragging = true;
        child.setVisibility(INVISIBLE);
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        post(autoScrollRunnable);
        invalidate();
    }

    /**
     * Picture of the item that follows the finger: the adapter's copy view when it offers one,
     * else the item itself.
     */
    private Bitmap createDragBitmap(int position, View child) {
        View source = child;
        if (dragAdapter.isUseCopyView()) {
            View copy = dragAdapter.copyView(position, child, this);
            if (copy != null) {
                copy.measure(MeasureSpec.makeMeasureSpec(child.getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getHeight(), MeasureSpec.EXACTLY));
                copy.layout(0, 0, child.getWidth(), child.getHeight());
                source = copy;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, child.getWidth()), Math.max(1, child.getHeight()),
                Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void moveTo(float x, float y) {
        int target = pointToPosition((int) x, (int) y);
        if (target != dragPosition && isMovable(target)) {
            dragAdapter.onDataModelMove(dragPosition, target);
            dragPosition = target;
            dragAdapter.notifyDataSetChanged();
        }
        invalidate();
    }

    private void stopDrag() {
        dragging = false;
        dragPosition = INVALID_POSITION;
        removeCallbacks(autoScrollRunnable);
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        showItems();
        invalidate();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rebound item views follow the data, so the hidden slot is set again after each layout.
        showItems();
    }

    private void showItems() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            boolean hidden = dragging && first + i == dragPosition;
            getChildAt(i).setVisibility(hidden ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, lastX - dragOffsetX, lastY - dragOffsetY, dragPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(longPressRunnable);
        if (dragging) {
            stopDrag();
        }
    }
}
