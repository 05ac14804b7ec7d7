/*
 * Spaces tab indicators in a TabLayout by measuring the tab label text, kept as a String tag on
 * the TabLayout, and giving each tab equal weight with side margins that center that text width in
 * its share of the layout width. setIndicator changes the tab views in the TabLayout's strip, and
 * setIndicatorNew changes only a view_tab_line view inside each tab's custom view.
 */
package com.sytarel.timeprints.utils;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.tabs.TabLayout;
import com.sytarel.timeprints.R;


public class TabIndicatorUtils {
    //一种方法
    public static void setIndicator(TabLayout tabs, int leftDip) {
        Paint paint = new Paint();
        //设置画笔的字体大小

        paint.setTextSize(leftDip);
        // leftDip serves as the text size in pixels, not as a margin, and the tag must be a
        // non-null String. The margin is (width / tabCount - textWidth) / 2, with the integer
        // division done first: 1080 px, 3 tabs and 100 px of text give (360 - 100) / 2 = 130.
        // Width is 0 before layout, which gives a negative margin, and zero tabs throw
        // ArithmeticException.
        float textWidth = paint.measureText((String) tabs.getTag());
        //得到间隔单位
        int left = (int) ((tabs.getWidth() / tabs.getTabCount() - textWidth) / 2);
        //得到tablayout的多有子view
        // The tab strip is the TabLayout's first child. It holds one child view per tab.
        LinearLayout ll_tab = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);

            // Zero width with weight 1 splits the strip evenly among the tabs, so the margins are
            // taken out of each equal share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = left;
            child.setLayoutParams(params);

            child.invalidate();
        }
    }

    // 按标签的 view_tab_line 子视图设置左右间距
    public static void setIndicatorNew(TabLayout tabs, int leftDip) {
        Paint paint = new Paint();
        //设置画笔的字体大小

        paint.setTextSize(leftDip);
        float textWidth = paint.measureText((String) tabs.getTag());
        //得到间隔单位
        int left = (int) ((tabs.getWidth() / tabs.getTabCount() - textWidth) / 2);
        // Each tab's custom view is a LinearLayoutCompat that contains view_tab_line. Only that
        // view gets the margins.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A tab with no custom view returns null here and throws NullPointerException.
            LinearLayoutCompat child = (LinearLayoutCompat) tabs.getTabAt(i).getCustomView();
            View withData = child.findViewById(R.id.view_tab_line);
            withData.setPadding(0, 0, 0, 0);

            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(0,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = left;
            withData.setLayoutParams(params);

            withData.invalidate();
        }

    }
}
