/*
 * Fills the view with an inflated empty-state layout whose swipe-to-refresh container passes pull
 * gestures to a listener supplied by the caller. The spinner is stopped before the listener runs,
 * so a pull only triggers the callback and never waits on it.
 */
package com.sytarel.timeprints.mview.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.databinding.MessageEmptyBinding;

/**
 * 消息列表为空时显示的页面, 可下拉刷新.
 */
public class MessageEmptyView extends FrameLayout {

    private final MessageEmptyBinding binding;

    public MessageEmptyView(Context context) {
        this(context, null);
    }

    public MessageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MessageEmptyBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * The listener must not be null, because it is called on each pull without a check. Calling
     * this again replaces the earlier listener on the refresh layout.
     */
    public void setOnRefreshListener(final IRefreshListener listener) {
        binding.srlEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once, so the pull never waits for the refresh itself to
                // finish.
                binding.srlEmpty.setRefreshing(false);
                listener.onRefresh();
            }
        });
    }

    public interface IRefreshListener {
        void onRefresh();
    }
}
