/*
 * Leaves a gap after every item, below it for VERTICAL or to its right otherwise, and paints the
 * divider_style_bold drawable into that gap. The gap size is read once from the drawable and is
 * never recomputed. onDraw uses the same size, so the drawable exactly fills the reserved space.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;

/**
 * 粗分割线: 条目之间画divider_style_bold.
 */
public class DividerItemDecorationStyleBold extends RecyclerView.ItemDecoration {

    /**
     * Shared by all children; its bounds are moved before each draw.
     */
    private final Drawable divider;
    /**
     * Compared only against DividerItemDecoration.VERTICAL; every other value takes the horizontal
     * path.
     */
    private final int orientation;
    private final int size;

    /**
     * @param orientation DividerItemDecoration.VERTICAL 或 HORIZONTAL
     */
    public DividerItemDecorationStyleBold(Context context, int orientation) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider_style_bold);
        // The thickness follows the drawable's height for vertical lists and its width for
        // horizontal ones.
        int intrinsic = orientation == DividerItemDecoration.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Drawables with no intrinsic size report -1 or 0, so 8dp is used instead: at density 2
        // that is 16px.
        this.size = intrinsic > 0 ? intrinsic : (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == DividerItemDecoration.VERTICAL) {
            // The gap comes after every item, including the last, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == DividerItemDecoration.VERTICAL) {
                // The child's translation is added so the divider moves with items during add,
                // remove or move animations.
                int top = child.getBottom() + (int) child.getTranslationY();
                // The divider spans the list's inner width, leaving out the horizontal padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
