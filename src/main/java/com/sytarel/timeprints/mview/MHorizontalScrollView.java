/*
 * Fills the inner row with the given views, each given the same fixed width from this view's
 * current width, or the screen width before layout. Each view gets a click handler that reports
 * its index to IClick. Calling setData again clears the row first. The click target is read at
 * click time, so setOnClick can come before or after setData.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sytarel.timeprints.databinding.MhorizontalscrollBinding;

import java.util.List;

/**
 * 横向滚动的一排条目, 一屏最多显示4个, 点击时报告条目位置.
 */
public class MHorizontalScrollView extends LinearLayout {

    /**
     * Caps how many items share the visible width; extra items lie past the edge.
     */
    private static final int MAX_VISIBLE = 4;

    private MhorizontalscrollBinding binding;
    private IClick iClick;

    public MHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MhorizontalscrollBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(List<View> views) {
        binding.llMHorizontal.removeAllViews();
        // An empty list leaves the row cleared and also avoids dividing by zero below.
        if (views.isEmpty()) {
            return;
        }
        // Before the first layout getWidth() is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // On 1080px: 2 views get 540px each, and 6 views get 270px each with 2 beyond the edge.
        int itemWidth = width / Math.min(views.size(), MAX_VISIBLE);
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            View view = views.get(i);
            // Replaces any click listener the caller had already set on the view.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iClick != null) {
                        iClick.click(position);
                    }
                }
            });
            binding.llMHorizontal.addView(view, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnClick(IClick iClick) {
        this.iClick = iClick;
    }

    public interface IClick {
        void click(int position);
    }
}
