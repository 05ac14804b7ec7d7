/*
 * setViewPager creates one dot per adapter page, highlights the pager's current page and registers
 * a page-change listener that calls select for each new page. The dot count is fixed when the
 * method is called, so pages added later get no dot.
 */
package com.sytarel.timeprints.mview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;

/**
 * 引导页的页码圆点: 每页一个点, 当前页的点高亮, 随ViewPager翻页更新.
 */
public class WelcomeIndicator extends LinearLayout {

    public WelcomeIndicator(Context context) {
        this(context, null);
    }

    public WelcomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 按ViewPager的页数生成圆点, 并跟随它翻页
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // A pager without an adapter yields no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // The margin is 5dp on each side, so neighbouring dots sit 10dp apart.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(new ImageView(getContext()), params);
        }
        // Dots start without an image; this call gives each dot its drawable and marks the pager's
        // current page.
        select(viewPager.getCurrentItem());
        // Keeps the highlight in step with the pager after the initial selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * A position with no matching dot leaves every dot showing the normal image.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position
                    ? R.drawable.welcome_indicator_point_select : R.drawable.welcome_indicator_point_nomal);
        }
    }
}
