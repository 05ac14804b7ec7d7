/*
 * Lays RadioGroup children out as a wrapping flow: children go left to right, and a child that
 * would pass the right padding starts a new row, with a fixed MARGINTOP gap between rows.
 * onMeasure and onLayout use the same wrap test and the same row gap, so the measured height
 * matches where rows are actually placed. Child margins count toward width and height in both
 * passes.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {
    private static final String TAG = "RadioGroupEx";
    /**
     * Pixel gap added before each wrapped row in both passes; it is a raw pixel count, not scaled
     * by screen density.
     */
    private static final int MARGINTOP = 20;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局的原理 1 依次把子view摆放在RaidGroup中 2 超出容器的宽度换行再摆放 3 过程中不断累加宽度和高度,即得到了
     * 整个流式布局的宽高,但是宽度不能超出屏幕宽度,比屏幕宽度多一点,就自动传到下一行,自然行数就增加了
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 由于RadioGroup是有多行的所以想要得到RadioGroup 的宽度measureWidth须把宽度们加起来才是真正的宽度
        // 否则得到的只有最宽那一行的宽度

        int maxWidth = 0;// 最宽那一行的宽度
        int maxHeight = 0;// 高度=各行最高的高度之和
        int lineWidth = 0;// 用于累加每一行的宽度
        int lineHeight = 0;// 每一行的高度
        int childCount = getChildCount();

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthSizeMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightSizeMode = MeasureSpec.getMode(heightMeasureSpec);
        // 先测量所有子view,才能取得它们的宽高

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < childCount; i++) {

            View view = getChildAt(i);
            // RadioGroup's own LayoutParams extend MarginLayoutParams, which is what lets this
            // cast read margins.
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();

            int childWidth = view.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;// 子view实际的宽度,包括margin在内

            int childHeight = view.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;// 子view实际的高度,包括margin在内

            // 如果超出了容器的宽度,则换行
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > measureWidth) {
                maxWidth = Math.max(lineWidth, maxWidth);// 求出最宽那一行的宽度,最终形成父容器的宽度
                // Every row started here adds the MARGINTOP gap, matching the gap onLayout adds
                // before each new row. A child wider than the row still gets a row of its own.
                maxHeight += lineHeight + MARGINTOP;// 累加每一行的高度
                lineHeight = childHeight;// 更新下一行的高度为当前子view的高度,下面的代码才能在下一loop中累加
                lineWidth = childWidth;// 更新行宽为子view的宽度
                Log.v(TAG, "maxHeight:" + maxHeight + "---maxWidth:" + maxWidth);
            } else {// 没有超出容器宽度,则累加子view的宽度
                lineWidth += childWidth;// 在这里累加行宽
                lineHeight = Math.max(lineHeight, childHeight);// 行高取本行最高的子view
            }

            // Only here is the last row's height added. With no children the loop never runs and
            // the size is just the padding. Example: width 300, no padding, three children 120
            // wide and 40 high; the first two share a row (240), the third wraps, giving maxHeight
            // 40 + 20 + 40 = 100 and maxWidth 240.
            if (i == childCount - 1) {
                maxHeight += lineHeight;
                maxWidth = Math.max(lineWidth, maxWidth);
            }
        }

        // The wrap test already counted padding, so it is added to the content size only once,
        // here.
        maxWidth = maxWidth + getPaddingLeft() + getPaddingRight();
        maxHeight = maxHeight + getPaddingTop() + getPaddingBottom();

        // An EXACTLY spec keeps the parent's size; AT_MOST and UNSPECIFIED both report the content
        // size worked out above.
        setMeasuredDimension(
                (widthSizeMode == MeasureSpec.EXACTLY) ? measureWidth
                        : maxWidth,
                (heightSizeMode == MeasureSpec.EXACTLY) ? measureHeight
                        : maxHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();
        // x and y are the cursor for the next child, starting inside the padding.
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();

            int childLeft = lp.leftMargin + x + child.getMeasuredWidth()
                    + lp.rightMargin;
            // r - l is this view's laid-out width, despite the variable name.
            int spaceHeight = r - l;
            // 开始换行
            if (childLeft + getPaddingRight() > spaceHeight) {
                // A wrap moves y past the tallest child of the finished row plus MARGINTOP,
                // matching the height added in onMeasure.
                x = getPaddingLeft();
                y += lineHeight + MARGINTOP;
                lineHeight = getChildAt(i).getMeasuredHeight() + lp.topMargin
                        + lp.bottomMargin;// 开始新的一行
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight()
                        + lp.topMargin + lp.bottomMargin);
            }

            // Children are top-aligned in their row by their own top margin; shorter ones are not
            // centered.
            int childTop = y + lp.topMargin;
            int cl = x + lp.leftMargin;
            int cr = cl + child.getMeasuredWidth();
            int cb = childTop + child.getMeasuredHeight();
            child.layout(cl, childTop, cr, cb);
            // Advances by the child's full width including both margins, the same width used in
            // the wrap test.
            x += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
        }
    }
}
