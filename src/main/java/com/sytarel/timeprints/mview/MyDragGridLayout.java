/*
 * GridLayout that animates child views as they are added and removed by installing a default
 * LayoutTransition. The shorter constructors chain to the three-argument one with defStyleAttr -1.
 */
package com.sytarel.timeprints.mview;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class MyDragGridLayout extends GridLayout {
    public MyDragGridLayout(Context context) {
        this(context, null);
    }

    public MyDragGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public MyDragGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ======设置添加和删除时间的动画
        LayoutTransition mTransition = new LayoutTransition();
        setLayoutTransition(mTransition);

    }

}
