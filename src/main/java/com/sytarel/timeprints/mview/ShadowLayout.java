/*
 * Paints a drop shadow as the view's background: padding for the shadow is set once from the
 * attributes, and every size change renders a new bitmap holding a transparent rounded rectangle
 * whose shadow layer fills the padded margin. Sides whose flag is false get no padding, so their
 * shadow falls outside the bitmap and is cut off.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.sytarel.timeprints.R;

/**
 * 带阴影的布局: 阴影画在背景上, 有阴影的边留出阴影宽度的内边距.
 */
public class ShadowLayout extends FrameLayout {

    private int shadowColor;
    private float shadowRadius;
    private float cornerRadius;
    private float dx;
    private float dy;
    /**
     * Per-side flags, all true by default, that decide which sides get shadow padding.
     */
    private boolean left;
    private boolean top;
    private boolean right;
    private boolean bottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor,
                ContextCompat.getColor(context, R.color.default_shadow_color));
        shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius,
                context.getResources().getDimension(R.dimen.default_shadow_radius));
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius,
                context.getResources().getDimension(R.dimen.default_corner_radius));
        dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
        dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
        left = a.getBoolean(R.styleable.ShadowLayout_left, true);
        top = a.getBoolean(R.styleable.ShadowLayout_top, true);
        right = a.getBoolean(R.styleable.ShadowLayout_right, true);
        bottom = a.getBoolean(R.styleable.ShadowLayout_bottom, true);
        a.recycle();
        // Padding covers the blur plus the offset, truncated to whole pixels; e.g. radius 6.5 and
        // dy 3 give a vertical pad of 9.
        int xPad = (int) (shadowRadius + Math.abs(dx));
        int yPad = (int) (shadowRadius + Math.abs(dy));
        setPadding(left ? xPad : 0, top ? yPad : 0, right ? xPad : 0, bottom ? yPad : 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so an empty size is skipped.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The rectangle is the content area inside the padding, so the shadow spreads out into the
        // padding.
        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fill is transparent, leaving only the shadow visible behind the children.
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Replaces any background set earlier, including one from XML.
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }
}
