/*
 * Connects ItemTouchHelper to the activity's ItemMoveListener for vertical drag-to-reorder. Every
 * move step passes the dragged and target adapter positions to onItemMove, whose result tells the
 * helper whether the move took place. noticeChange fires once the drag is released. Swiping is
 * turned off.
 */
package com.sytarel.timeprints.mview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.editbook.EditBookPageManagerVertical111Activity;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    EditBookPageManagerVertical111Activity.ItemMoveListener mItemMoveListener;

    public MyItemTouchHelperCallback(EditBookPageManagerVertical111Activity.ItemMoveListener l) {
        this.mItemMoveListener=l;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // IDLE is reported when a drag or swipe ends. The listener must be non-null, since it is
        // called without a check.
        if(actionState==ItemTouchHelper.ACTION_STATE_IDLE)
            mItemMoveListener.noticeChange();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags allow only up and down, and swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return mItemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
