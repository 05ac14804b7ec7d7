/*
 * A RecyclerView that installs a vertical LinearLayoutManager itself and, on each scroll callback,
 * calls UpDragListener.getDataNext when the list cannot scroll down any further, so a caller can
 * append the next batch. The listener is optional and is replaced by each setUpDragListener call.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecycleView extends RecyclerView {

    UpDragListener listener;

    public MyRecycleView(Context context) {
        this(context, null);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutManager(new LinearLayoutManager(getContext()));

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This fires on every onScrolled while the list sits at the bottom, so one drag
                // can call getDataNext several times, and a list too short to scroll counts as at
                // the bottom; callers must ignore repeat requests while a load is running.
                if (!canScrollVertically(1)) {
                    if (listener != null)
                        listener.getDataNext();
                }
            }
        });
    }

    public void setUpDragListener(UpDragListener listener) {
        this.listener = listener;
    }

    public interface UpDragListener {
        void getDataNext();
    }
}
