/*
 * Draws adapter item views on its own canvas instead of adding them as children. scrollPosition is
 * in pixels, clamped to 0..maxScroll, and currentItem is derived from it by rounding; listeners
 * hear every change of currentItem. Drags move the position directly through a GestureDetector,
 * while flings and snap-backs run on a Scroller that computeScroll advances by the change in
 * getCurrY. When a touch ends with the Scroller idle, or when the Scroller finishes, justify
 * animates to the exact offset of currentItem. onDraw measures and draws only the rows near the
 * centre, then overlays divider lines and white fades.
 */
package com.sytarel.timeprints.mview.wheelView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.wheelView.wheelAdapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动或抛动条目, 停下时对齐到最近的条目; 当前条目改变时通知OnWheelChangedListener.
 */
public class WheelView extends View {

    /**
     * 40dp in pixels, truncated, e.g. density 3 gives 120; it is fixed for the view's lifetime.
     */
    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Views cached per drawing slot, meaning position relative to the first drawn item, and passed
     * back to the adapter as convertView.
     */
    private final List<View> itemViews = new ArrayList<>();

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    /** 滚动位置: 当前条目为i且没有偏移时等于i * itemHeight */
    private float scrollPosition;
    /**
     * Last Scroller y already applied, so computeScroll adds only the new difference to
     * scrollPosition.
     */
    private int lastScrollerY;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Clamps currentItem into the new count and snaps the position onto it; listeners are
            // not called here even if currentItem changes.
            clampToItems();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(ContextCompat.getColor(context, R.color.line));
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any fling or snap so a touch catches the wheel; returning true makes
                // onTouchEvent report the down as handled, so the rest of the gesture arrives.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the position and
                // moves to later items.
                setScrollPosition(scrollPosition + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerY = (int) scrollPosition;
                // Velocity is negated because an upward fling has negative velocityY but must
                // increase the position; the fling is bounded to 0..maxScroll.
                scroller.fling(0, lastScrollerY, 0, (int) -velocityY, 0, 0, 0, maxScroll());
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        // Cleared so views from the previous adapter are not reused.
        itemViews.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        clampToItems();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on visibleItems, hence a new layout.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored; valid ones jump without animation but still notify
        // listeners if the item changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        scroller.forceFinished(true);
        setScrollPosition(index * itemHeight);
    }

    private int itemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int maxScroll() {
        // An empty adapter gives (0 - 1) * itemHeight, which is negative, so the result is floored
        // to 0.
        return Math.max(0, (itemCount() - 1) * itemHeight);
    }

    private void clampToItems() {
        int count = itemCount();
        // With no items, min(currentItem, -1) is -1 and the max lifts it to 0, so currentItem is 0
        // when empty.
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        scrollPosition = currentItem * itemHeight;
    }

    private void setScrollPosition(float position) {
        scrollPosition = Math.max(0, Math.min(position, maxScroll()));
        // Rounds to the nearest row: with itemHeight 120, position 170 gives 1.42, so item 1, and
        // 180 gives 1.5, so item 2.
        int newItem = Math.round(scrollPosition / itemHeight);
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            // Iterates a copy, so a listener may add listeners during the callback without
            // disturbing the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, newItem);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // Snaps only when no fling has started; the end of a fling is handled in computeScroll
        // instead.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            justify();
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * 对齐到当前条目
     */
    private void justify() {
        int target = currentItem * itemHeight;
        // Truncates the position, so an offset under one pixel, e.g. 240.6 against target 240,
        // counts as aligned and starts no animation.
        if ((int) scrollPosition != target) {
            lastScrollerY = (int) scrollPosition;
            scroller.startScroll(0, lastScrollerY, 0, target - lastScrollerY, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Applies only this frame's delta, keeping the clamping in setScrollPosition in force.
            setScrollPosition(scrollPosition + y - lastScrollerY);
            lastScrollerY = y;
            // A finished fling triggers a snap; a snap that ends aligned starts nothing more,
            // which stops the animation loop.
            if (scroller.isFinished()) {
                justify();
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly visibleItems rows plus padding, e.g. 5 * 120 = 600, limited by the parent
        // through resolveSize.
        int height = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float center = getHeight() / 2f;
        int count = itemCount();
        if (count > 0) {
            // Rows that can meet the view, with one extra row on each side: center 300, itemHeight
            // 120 and position 360 give first = max(0, 0 - 1) = 0 and last = min(count - 1, 5 +
            // 1).
            int first = Math.max(0, (int) ((scrollPosition - center) / itemHeight) - 1);
            int last = Math.min(count - 1, (int) ((scrollPosition + center) / itemHeight) + 1);
            for (int i = first; i <= last; i++) {
                int slot = i - first;
                View convert = slot < itemViews.size() ? itemViews.get(slot) : null;
                // No parent is passed, since the view is never attached to this one.
                View item = viewAdapter.getItem(i, convert, null);
                if (item == null) {
                    continue;
                }
                if (slot < itemViews.size()) {
                    itemViews.set(slot, item);
                } else {
                    itemViews.add(item);
                }
                // Measured and laid out by hand because the view is not a child and gets no layout
                // pass.
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                item.layout(0, 0, width, itemHeight);
                canvas.save();
                // Places row i so that the row whose offset equals scrollPosition sits centred
                // between the two divider lines.
                canvas.translate(0, center - itemHeight / 2f + i * itemHeight - scrollPosition);
                item.draw(canvas);
                canvas.restore();
            }
        }
        // 选中条目上下的分割线, 以及上下两端渐隐
        float top = center - itemHeight / 2f;
        canvas.drawLine(0, top, width, top, linePaint);
        canvas.drawLine(0, top + itemHeight, width, top + itemHeight, linePaint);
        // Fades from opaque white at the top edge to transparent at the upper divider; the bottom
        // fade mirrors it upward from the bottom edge.
        shadePaint.setShader(new LinearGradient(0, 0, 0, top, Color.WHITE, Color.argb(0, 255, 255, 255), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, top, shadePaint);
        shadePaint.setShader(new LinearGradient(0, getHeight(), 0, top + itemHeight, Color.WHITE, Color.argb(0, 255, 255, 255), Shader.TileMode.CLAMP));
        canvas.drawRect(0, top + itemHeight, width, getHeight(), shadePaint);
    }
}
