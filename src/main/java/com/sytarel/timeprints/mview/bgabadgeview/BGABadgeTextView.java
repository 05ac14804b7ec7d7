/*
 * A plain AppCompatTextView subclass that adds no behavior; both constructors pass straight
 * through to the superclass.
 */
package com.sytarel.timeprints.mview.bgabadgeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 底部导航的文字按钮.
 */
public class BGABadgeTextView extends AppCompatTextView {

    public BGABadgeTextView(Context context) {
        super(context);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
