/*
 * Gives every RecyclerView item, the last one included, a bottom gap of the given number of
 * pixels; no other side gets an offset.
 */
package com.sytarel.timeprints.mview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目之间的间距(像素), 加在每个条目下方.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
