package com.sytarel.timeprints.head.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The square frame drawn over the avatar being cut: the frame spans the view's width less the
 * horizontal padding on each side and is centred vertically; everything outside it is dimmed.
 * Must use the same padding as the ClipZoomImageView below it, which cuts along this frame.
 */
public class ClipRectImageBorderView extends View {

    private int mHorizontalPadding;
    private int mVerticalPadding;
    private int mWidth;
    private final int mBorderColor = Color.WHITE;
    private final int mBorderWidth;
    private final Paint mPaint;

    public ClipRectImageBorderView(Context context) {
        this(context, null);
    }

    public ClipRectImageBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth) / 2;

        // Dim the four areas around the frame.
        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, mHorizontalPadding, getHeight(), mPaint);
        canvas.drawRect(getWidth() - mHorizontalPadding, 0, getWidth(), getHeight(), mPaint);
        canvas.drawRect(mHorizontalPadding, 0, getWidth() - mHorizontalPadding, mVerticalPadding, mPaint);
        canvas.drawRect(mHorizontalPadding, getHeight() - mVerticalPadding,
                getWidth() - mHorizontalPadding, getHeight(), mPaint);

        // The frame itself.
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mHorizontalPadding, mVerticalPadding,
                getWidth() - mHorizontalPadding, getHeight() - mVerticalPadding, mPaint);
    }
}
