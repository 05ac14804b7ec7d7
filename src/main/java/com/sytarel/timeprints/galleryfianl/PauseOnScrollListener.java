package com.sytarel.timeprints.galleryfianl;

import android.widget.AbsListView;

/**
 * Scroll listener for the picker grids: image loading is paused while the list moves and resumed
 * when it comes to rest. Which kinds of movement pause it is chosen in the constructor.
 */
public abstract class PauseOnScrollListener implements AbsListView.OnScrollListener {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    /**
     * @param pauseOnScroll pause while the user drags the list
     * @param pauseOnFling  pause while the list flings on by itself
     */
    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                resume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    pause();
                }
                break;
            case SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    pause();
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the scroll state matters here; the position itself is not used.
    }

    /**
     * 暂停加载图片
     */
    public abstract void pause();

    /**
     * 恢复加载图片
     */
    public abstract void resume();
}
