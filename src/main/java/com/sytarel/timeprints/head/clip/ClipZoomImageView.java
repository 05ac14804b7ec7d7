package com.sytarel.timeprints.head.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture under the avatar frame. The frame is the square left after the horizontal padding
 * on both sides, centred vertically (see ClipRectImageBorderView). The picture can be pinched,
 * double-tapped and dragged, but always covers the frame; {@link #clip()} returns what lies inside
 * the frame.
 */
public class ClipZoomImageView extends AppCompatImageView {

    /**
     * Largest zoom, relative to the smallest size that still covers the frame.
     */
    private static final float MAX_SCALE_TIMES = 4f;

    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private float mInitScale = 1f;
    private boolean mInitialized;
    private int mHorizontalPadding;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getDrawable() == null) {
                    return false;
                }
                float current = getScale();
                float target = current * detector.getScaleFactor();
                target = Math.max(mInitScale, Math.min(mInitScale * MAX_SCALE_TIMES, target));
                float factor = target / current;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBorder();
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getDrawable() == null || mScaleDetector.isInProgress()) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                checkBorder();
                setImageMatrix(mMatrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getDrawable() == null) {
                    return false;
                }
                // Twice the covering size, or back to it.
                float target = getScale() < mInitScale * 2 ? mInitScale * 2 : mInitScale;
                float factor = target / getScale();
                mMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkBorder();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    /**
     * Space left and right of the frame; the frame is the view's width less twice this.
     */
    public void setHorizontalPadding(int horizontalPadding) {
        this.mHorizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The next layout (or this call, when already laid out) fits the new picture.
        mInitialized = false;
        if (getWidth() > 0) {
            initMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mInitialized = false;
        initMatrix();
    }

    /**
     * Smallest size covering the frame, centred in the view.
     */
    private void initMatrix() {
        Drawable d = getDrawable();
        if (d == null || mInitialized || getWidth() == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        float frame = getFrameSize();
        mInitScale = Math.max(frame / dw, frame / dh);
        mMatrix.reset();
        mMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        mMatrix.postScale(mInitScale, mInitScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(mMatrix);
        mInitialized = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private float getFrameSize() {
        return getWidth() - 2f * mHorizontalPadding;
    }

    private float getVerticalPadding() {
        return (getHeight() - getFrameSize()) / 2f;
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so that no gap shows inside the frame.
     */
    private void checkBorder() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float left = mHorizontalPadding;
        float right = getWidth() - mHorizontalPadding;
        float top = getVerticalPadding();
        float bottom = getHeight() - getVerticalPadding();
        float dx = 0;
        float dy = 0;
        if (rect.left > left) {
            dx = left - rect.left;
        } else if (rect.right < right) {
            dx = right - rect.right;
        }
        if (rect.top > top) {
            dy = top - rect.top;
        } else if (rect.bottom < bottom) {
            dy = bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    /**
     * 剪切图片，返回剪切后的bitmap对象: the part of the picture inside the frame, at screen size.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        int frame = (int) getFrameSize();
        Bitmap clipped = Bitmap.createBitmap(bitmap, mHorizontalPadding, (int) getVerticalPadding(), frame, frame);
        if (clipped != bitmap) {
            bitmap.recycle();
        }
        return clipped;
    }
}
