/*
 * Lays out adapter items as a staggered grid inside a ScrollView: a horizontal LinearLayout holds
 * equal-weight vertical column layouts. fillItems rebuilds every column from the adapter when the
 * adapter is set, when its data changes and after a width change. Each item goes into the column
 * whose tallied height is smallest, and the previous pass's views are offered back as convertView
 * by position. Scrolling down near the bottom calls GetDataNextListener once; the guard is reset
 * only by the next fillItems, so another page is requested only after the adapter reports a
 * change.
 */
package com.sytarel.timeprints.mview.stagged;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.sytarel.timeprints.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 瀑布流: 条目依次放进当前最短的一列; 滑到底部时通知加载下一页.
 */
public class MultiColumnListView extends ScrollView {

    private final LinearLayout columnsLayout;
    private final List<LinearLayout> columns = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private ListAdapter adapter;
    private GetDataNextListener dataNextListener;
    /**
     * Set when getNext fires and cleared in fillItems, limiting requests to one per rebuild.
     */
    private boolean nextRequested;

    /**
     * Both callbacks run a full rebuild, not an incremental update.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public MultiColumnListView(Context context) {
        this(context, null);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiColumnListView);
        int columnNumber = a.getInt(R.styleable.MultiColumnListView_plaColumnNumber, 2);
        // Falls back to the portrait column count when no landscape count is given.
        int landscapeNumber = a.getInt(R.styleable.MultiColumnListView_plaLandscapeColumnNumber, columnNumber);
        int paddingLeft = a.getDimensionPixelSize(R.styleable.MultiColumnListView_plaColumnPaddingLeft, 0);
        int paddingRight = a.getDimensionPixelSize(R.styleable.MultiColumnListView_plaColumnPaddingRight, 0);
        a.recycle();
        // Orientation is read only here and the columns are created once, so the column count is
        // fixed for this view's lifetime.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columnNumber = landscapeNumber;
        }
        // Stretches the columns layout to at least the viewport height; onScrollChanged measures
        // against that layout's height.
        setFillViewport(true);
        columnsLayout = new LinearLayout(context);
        columnsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(columnsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // At least one column is created, so the division by columns.size() in fillItems never
        // divides by zero.
        for (int i = 0; i < Math.max(1, columnNumber); i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(paddingLeft, 0, paddingRight, 0);
            // Zero width with weight 1 splits the width evenly among the columns.
            columnsLayout.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            columns.add(column);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Cleared so views built by the old adapter are not passed to the new one as convertView.
        itemViews.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillItems();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setDataNextListener(GetDataNextListener listener) {
        this.dataNextListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change matters, because column width sets each item's measured height; the
        // rebuild is posted to run later rather than inside the size callback.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    fillItems();
                }
            });
        }
    }

    /**
     * 重新放置所有条目, 已有的条目view作为convertView复用
     */
    private void fillItems() {
        for (LinearLayout column : columns) {
            column.removeAllViews();
        }
        // Reset so that scrolling after new data can request the next page again.
        nextRequested = false;
        if (adapter == null) {
            itemViews.clear();
            return;
        }
        int count = adapter.getCount();
        int[] heights = new int[columns.size()];
        // Integer division, and 0 before the first layout; a zero width selects the counting
        // fallback below.
        int columnWidth = getWidth() / columns.size();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Picks the lowest index with the smallest height, so ties go left; heights [300, 250,
            // 250] choose column 1.
            int shortest = 0;
            for (int c = 1; c < heights.length; c++) {
                if (heights[c] < heights[shortest]) {
                    shortest = c;
                }
            }
            LinearLayout column = columns.get(shortest);
            // Reuse is by adapter position, not by column, so a recycled view can move to another
            // column.
            View convertView = i < itemViews.size() ? itemViews.get(i) : null;
            View item = adapter.getView(i, convertView, column);
            // addView throws for a child that already has a parent, so a view the adapter returns
            // still attached elsewhere is detached first.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            column.addView(item);
            views.add(item);
            if (columnWidth > 0) {
                // Subtracts column padding; an exact width with an unspecified height yields the
                // item's natural height.
                int innerWidth = columnWidth - column.getPaddingLeft() - column.getPaddingRight();
                item.measure(MeasureSpec.makeMeasureSpec(Math.max(innerWidth, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heights[shortest] += item.getMeasuredHeight();
            } else {
                // Without a width, each item counts as 1, dealing items round-robin: [0,0] puts
                // item 0 in column 0, then [1,0] puts item 1 in column 1, then [1,1] puts item 2
                // in column 0.
                heights[shortest]++;
            }
        }
        // Replaced only after the loop, because convertViews were read from the previous pass's
        // list during it.
        itemViews.clear();
        itemViews.addAll(views);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires only when scrolling down and the viewport bottom is within a quarter viewport of
        // the content end; with viewport 800 and content 3000 it fires once t + 800 >= 2800, so t
        // >= 2000.
        if (t > oldt && !nextRequested && dataNextListener != null
                && t + getHeight() >= columnsLayout.getHeight() - getHeight() / 4) {
            nextRequested = true;
            dataNextListener.getNext();
        }
    }

    public interface GetDataNextListener {
        void getNext();
    }
}
