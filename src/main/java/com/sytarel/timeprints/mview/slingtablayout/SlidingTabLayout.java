/*
 * setViewPager builds one tab per adapter page with the page title and the configured size and
 * padding, and makes a tap select that page. On each scroll frame, a page-change listener records
 * the position and offset, scrolls the strip to keep the current tab centred and triggers onDraw.
 * onDraw draws the indicator interpolated between the current and the next tab, and selecting a
 * page recolours the titles. Style values are read once, from attributes, in the constructor.
 */
package com.sytarel.timeprints.mview.slingtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.databinding.LayoutTabBinding;

/**
 * 可横向滚动的标签栏: 标签取自ViewPager的页标题, 选中标签下画指示条, 点击标签切换页面.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's single child; it holds the tabs in page order, so a child's index equals
     * its page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint();
    private final float indicatorHeight;
    private final float underlineHeight;
    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSize;
    private final boolean tabSpaceEqual;
    private final float tabPadding;
    private ViewPager viewPager;
    private int currentTab;
    /**
     * How far the scroll has moved from currentTab toward the next tab, from 0 to 1, as reported
     * by onPageScrolled.
     */
    private float currentOffset;
    /**
     * Kept so setViewPager can detach it from the old pager before wiring a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorPaint.setColor(a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#ffffff")));
        // Default heights in pixels: 2dp for the indicator and 0 for the underline, which onDraw
        // then skips.
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, 2 * density);
        underlinePaint.setColor(a.getColor(R.styleable.SlidingTabLayout_tl_underline_color, Color.TRANSPARENT));
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, 0);
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.WHITE);
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.LTGRAY);
        // The default of 14sp is converted to pixels with scaledDensity, so it follows the user's
        // font scale; it is applied later with COMPLEX_UNIT_PX.
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        // When true, tabs share the width equally through weight 1; otherwise each tab wraps its
        // title.
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, 20 * density);
        a.recycle();
        // Filling the viewport stretches the tab row to at least the view's width, so equal-width
        // tabs span the whole bar.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this call enables the indicator drawing.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so it no longer moves this strip.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        tabsContainer.removeAllViews();
        // A pager with no adapter yields no tabs, but the listener is still attached.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            LayoutTabBinding tab = LayoutTabBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // A null title is shown as empty text.
            tab.tvTabTitle.setText(title == null ? "" : title);
            tab.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.tvTabTitle.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            // The message badge in the tab layout is always hidden here.
            tab.rtvMsgTip.setVisibility(GONE);
            tab.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time; it points to the pager these tabs were built
                    // for, because setViewPager rebuilds the tabs.
                    viewPager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab.getRoot(), params);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the scroll, and the offset grows from 0 to 1 toward
                // the next page.
                currentTab = position;
                currentOffset = positionOffset;
                scrollToCurrentTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Colours change only when a page is selected, not during the drag.
                updateTabColors(position);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // Syncs the tab and colours to the pager's current page before any scroll callback
        // arrives.
        currentTab = pager.getCurrentItem();
        updateTabColors(currentTab);
    }

    private void updateTabColors(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Binding to an existing root only looks up its title view; no view is created.
            LayoutTabBinding.bind(tabsContainer.getChildAt(i)).tvTabTitle
                    .setTextColor(i == selected ? textSelectColor : textUnselectColor);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab: its left edge plus the offset's share of its width, minus half the
            // width left over. A tab at 600 that is 200 wide, with offset 0.5 in a view 400 wide,
            // gives 700 - 100 = 600.
            int target = (int) (tab.getLeft() + currentOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Negative targets are clamped to 0; HorizontalScrollView limits the right end itself.
            scrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineHeight > 0) {
            // Drawn from scrollX, so the underline covers the visible area instead of scrolling
            // away with the tabs.
            canvas.drawRect(getScrollX(), height - underlineHeight, getScrollX() + getWidth(), height, underlinePaint);
        }
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Moves both edges toward the next tab: a tab at 0..100 with the next at 100..300 and
        // offset 0.5 gives 50..200.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
