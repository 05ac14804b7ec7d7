/*
 * Adds no behaviour to AppCompatImageView and only provides the code and XML constructors, so it
 * can be used as its own view type.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 相册列表中显示缩略图的ImageView.
 */
public class GFImageView extends AppCompatImageView {

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
