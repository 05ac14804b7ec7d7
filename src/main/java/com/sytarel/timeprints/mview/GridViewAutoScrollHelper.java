/*
 * Adapts AutoScrollHelper to a GridView: the helper decides when the touch is near an edge, and
 * these overrides scroll the grid vertically and only while it can still move that way.
 */
package com.sytarel.timeprints.mview;

import android.widget.GridView;

import androidx.core.widget.AutoScrollHelper;

/**
 * 手指拖到GridView上下边缘时自动滚动; 作为GridView的OnTouchListener使用.
 */
public class GridViewAutoScrollHelper extends AutoScrollHelper {

    private final GridView target;

    public GridViewAutoScrollHelper(GridView target) {
        super(target);
        this.target = target;
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        // deltaX is ignored; the grid moves only vertically, by deltaY pixels.
        target.scrollListBy(deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        // Stops the automatic scrolling once the grid has reached its end in that direction.
        return target.canScrollList(direction);
    }
}
