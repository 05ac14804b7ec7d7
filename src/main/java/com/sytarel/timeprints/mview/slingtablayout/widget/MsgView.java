/*
 * Gives a TextView a GradientDrawable background with fill, stroke and corner radius read from XML
 * attributes once in the constructor. onMeasure can square the view, and onSizeChanged resets the
 * radius on every size change. With half-height rounding on, which is the default, the result is a
 * pill, or a circle when width and height are forced equal.
 */
package com.sytarel.timeprints.mview.slingtablayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sytarel.timeprints.R;

/**
 * 标签上的消息提示: 圆角(可为半高圆角)背景和描边的TextView.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private final float cornerRadius;
    private final boolean radiusHalfHeight;
    private final boolean widthHeightEqual;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        background.setColor(a.getColor(R.styleable.MsgView_mv_backgroundColor, Color.RED));
        cornerRadius = a.getDimension(R.styleable.MsgView_mv_cornerRadius, 0);
        // Defaults to true, so any mv_cornerRadius value is replaced at the first onSizeChanged
        // unless this attribute is set to false.
        radiusHalfHeight = a.getBoolean(R.styleable.MsgView_mv_isRadiusHalfHeight, true);
        widthHeightEqual = a.getBoolean(R.styleable.MsgView_mv_isWidthHeightEqual, false);
        background.setStroke(a.getDimensionPixelSize(R.styleable.MsgView_mv_strokeWidth, 0),
                a.getColor(R.styleable.MsgView_mv_strokeColor, Color.TRANSPARENT));
        a.recycle();
        // Sets the fixed radius so the background is already rounded before the first layout;
        // half-height mode overrides it once the height is known.
        background.setCornerRadius(cornerRadius);
        setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthHeightEqual) {
            // Takes the larger side for both, e.g. measured 30x20 becomes 30x30, so a short count
            // shows as a circle.
            int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height makes each end a full semicircle, e.g. height 20 gives radius 10.
        background.setCornerRadius(radiusHalfHeight ? h / 2f : cornerRadius);
    }
}
