/*
 * Draws three dots in a row that bob up and down in turn, driven by a phase from 0 to 1 that an
 * animator cycles every 900 ms while the view is attached. The animator is built on attach and
 * cancelled on detach; each update stores the phase and redraws.
 */
package com.sytarel.timeprints.mview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sytarel.timeprints.R;

/**
 * 加载动画: 一排圆点依次上下跳动, 显示在窗口上时一直运行.
 */
public class RollLoadingView extends View {

    /**
     * Both the size math and the drawing loop depend on this count.
     */
    private static final int POINT_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    /**
     * Current point in the 0–1 cycle, written by the animator and read in onDraw.
     */
    private float phase;
    private ValueAnimator animator;

    public RollLoadingView(Context context) {
        this(context, null);
    }

    public RollLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RollLoadingView);
        paint.setColor(a.getColor(R.styleable.RollLoadingView_point_color, Color.GRAY));
        radius = a.getDimension(R.styleable.RollLoadingView_point_radius, 5 * density);
        space = a.getDimension(R.styleable.RollLoadingView_point_space, 8 * density);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is all diameters plus the gaps; with the defaults 3 × 10dp + 2 × 8dp = 46dp. A
        // height of four radii leaves room for a dot moved one radius up or down.
        int width = (int) (POINT_COUNT * radius * 2 + (POINT_COUNT - 1) * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach because detach cancels and drops the old one.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float totalWidth = POINT_COUNT * radius * 2 + (POINT_COUNT - 1) * space;
        // Centers the row horizontally; startX is the center of the first dot.
        float startX = (getWidth() - totalWidth) / 2 + radius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < POINT_COUNT; i++) {
            // Each dot lags the one before by a third of a cycle; at phase 0.25 dot 0 is at π/2
            // (one radius up) and dot 1 at -π/6 (half a radius down).
            double angle = 2 * Math.PI * (phase - i * 1f / POINT_COUNT);
            float offset = (float) Math.sin(angle) * radius;
            canvas.drawCircle(startX + i * (radius * 2 + space), centerY - offset, radius, paint);
        }
    }
}
