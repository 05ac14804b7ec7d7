/*
 * Shows a page in a RelativeLayout that can be dragged and pinch-zoomed, using one Matrix from
 * content to screen coordinates plus its inverse. This view intercepts every touch.
 * dispatchTouchEvent maps the touch into content coordinates, and onTouchEvent hands that to the
 * first child, maps it back to screen coordinates and runs a drag/zoom state machine against a
 * matrix snapshot taken at touch-down. On release the scale is clamped and the page is moved back
 * into the area set by setDimensionWidth. dispatchDraw draws the children through the same matrix,
 * and a one-finger tap that barely moved clicks the box under it.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.utils.MyImageBoxView;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.editbook.utils.MyTextBoxView;

public class ZoomableView extends RelativeLayout {

    /**
     * Current gesture: NONE, DRAG after the first finger, or ZOOM once a second finger lands far
     * enough from the first.
     */
    private byte mode = NONE;
    /**
     * Maps content coordinates to screen coordinates; matrixInverse is recomputed with invert
     * after the gesture and clamp code changes it, so the two stay paired.
     */
    private Matrix matrix = new Matrix();
    private Matrix matrixInverse = new Matrix();
    /**
     * Snapshot of matrix at touch-down or second-finger-down; each move rebuilds matrix from it,
     * so changes are absolute to the gesture start rather than added up per event.
     */
    private Matrix savedMatrix = new Matrix();
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the pinch began; the pinch scale is the current spacing divided by this.
     */
    private float oldDist = 1f;
    private float[] lastEvent = null;
    private long lastDownTime = 0;
    private Context mContext;

    private static final byte NONE = 0;
    private static final byte DRAG = 1;
    private static final byte ZOOM = 2;

    /**
     * Reused buffers so each touch event maps its point in place without allocating.
     */
    private float mDispatchTouchEventWorkingArray[] = new float[2];
    private float mOnTouchEventWorkingArray[] = new float[2];
    /**
     * Size of the area the page must cover or be centred in; fixTranslation clamps against these.
     */
    private int originalWidth;
    private int originalHeight;
    /**
     * False after setDimensionWidth until the next touch; while false, onLayout uses the normal
     * RelativeLayout layout and re-clamps the translation.
     */
    private boolean isInit = false;
    private Rect mTouchFrame;
    private float yOffset;
    /**
     * Bounds applied by fixScale only when the gesture ends, so a pinch may go past them while in
     * progress.
     */
    private float mMaxScale = 3.0f;
    private float mMinScale = 1.0f;
    private View hitChild;
    /**
     * 0 while the current touch still counts as a tap; set to 1 by a drag beyond the threshold or
     * any second finger, which stops the click on release.
     */
    private int touchStatus;

    public ZoomableView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public ZoomableView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    /**
     * Performs delegation of the touch event into the scaled coordinate system.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        isInit = true;
        // dispatchTouchEvent is responsible for delegating touches to children
        // ontouchevent is responsible for actually processing the motion events

        mDispatchTouchEventWorkingArray[0] = event.getX();
        mDispatchTouchEventWorkingArray[1] = event.getY();

        // matrixInverse undoes the pan and zoom, so a screen touch lands on the content point
        // drawn under it.
        mDispatchTouchEventWorkingArray = screenPointsToScaledPoints(mDispatchTouchEventWorkingArray);
        event.setLocation(mDispatchTouchEventWorkingArray[0], mDispatchTouchEventWorkingArray[1]);

        // Because onInterceptTouchEvent always returns true, this goes to this view's
        // onTouchEvent, not to the children.
        return super.dispatchTouchEvent(event);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * Determine the space between the first two fingers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the mid point of the first two fingers.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Both helpers map in place through Matrix.mapPoints and return the same array, so callers may
     * ignore the return value.
     */
    private float[] scaledPointsToScreenPoints(float[] a) {
        matrix.mapPoints(a);
        return a;
    }

    private float[] screenPointsToScaledPoints(float[] a) {
        matrixInverse.mapPoints(a);
        return a;
    }

    /**
     * 设置宽度
     *
     * @param width
     * @param height
     */
    public void setDimensionWidth(int width, int height, float yOffset) {
        // Resetting the matrix and clearing isInit makes the next layout pass use the normal
        // layout and then fixTranslation, which recomputes matrixInverse.
        isInit = false;
        originalWidth = width;
        originalHeight = height;
        this.yOffset = yOffset;
        matrix.reset();
        invalidate();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isInit) {
            super.onLayout(changed, l, t, r, b);
            fixTranslation();
            return;
        }

        // Past the first touch the children are laid out at (0,0) with their measured size, so the
        // pan and zoom come only from the matrix.
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                // Every visible child is pinned at this view's origin with its measured size, so
                // layout passes during a gesture do not move content.
                child.layout(0, 0, childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Modifies the canvas without affecting the parent (useful to prevent
     * accumulating alterations). Also helps us get the correct coordinations to
     * determine whether it is clicked or not.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        final float[] m = new float[9];
        matrix.getValues(m);
        canvas.save();
        // The matrix here is built only from reset, postTranslate and postScale, so translating
        // then scaling by its values gives the same transform.
        canvas.translate(m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]);
        canvas.scale(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y]);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Determine the topmost visible RelativeLayout child containing the given point.
     */
    private View pointToView(int x, int y) {
        // create the touch rect if it hasn't been initialized yet
        Rect frame = mTouchFrame;
        if (frame == null) {
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }

        final int count = getChildCount();

        // Walks from the last child down, so the child drawn on top wins when hit rects overlap.
        for (int i = count - 1; i >= 0; i--) {

            final View child = getChildAt(i);

            if (child.getVisibility() == VISIBLE) {

                // only RelativeLayout children are considered for hit testing
                if (child instanceof RelativeLayout) {
                    // getHitRect gives the child frame in this view's unscaled coordinates, so x
                    // and y must already be in that space.
                    child.getHitRect(frame);
                    if (frame.contains(x, y)) return child;
                }
            }
        }
        return null;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mOnTouchEventWorkingArray[0] = event.getX();
        mOnTouchEventWorkingArray[1] = event.getY();
        // The first child gets the event in content coordinates before the location is changed
        // below.
        getChildAt(0).onTouchEvent(event);

        // Mapping back through matrix undoes the dispatch mapping, so the gesture code sees the
        // original on-screen finger position.
        mOnTouchEventWorkingArray = scaledPointsToScreenPoints(mOnTouchEventWorkingArray);
        event.setLocation(mOnTouchEventWorkingArray[0], mOnTouchEventWorkingArray[1]);   // change local event to be mapped to screen coordinates

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                // Hit testing uses screen coordinates, matching isClicked, which maps child rects
                // through matrix.
                initHitChild(event);
                if (hitChild != null && hitChild instanceof MyTextBoxView) {
                    hitChild.setBackgroundResource(R.color.other_txt_bg);
                }
                savedMatrix.set(matrix);
                mode = DRAG;
                start.set(event.getX(), event.getY());

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger stops the touch counting as a tap.
                touchStatus = 1;
                oldDist = spacing(event);
                // Zoom starts only if the fingers are more than 10 px apart, which keeps the pinch
                // ratio from dividing by a near-zero spacing.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                break;

            case MotionEvent.ACTION_MOVE:

                float density = getResources().getDisplayMetrics().density;

                if (mode == DRAG) {
                    // Resetting to the snapshot first means a move under the threshold leaves the
                    // page where it was at touch-down.
                    matrix.set(savedMatrix);
                    matrix.invert(matrixInverse);

                    float dX = event.getX() - start.x;
                    float dY = event.getY() - start.y;
                    float distance = (float) Math.sqrt(dX * dX + dY * dY);

                    // The threshold is 10 dp; at density 2 a move must exceed 20 px before the
                    // page pans and the tap is cancelled.
                    if (distance > 10f * density) {

                        touchStatus = 1;
                        matrix.postTranslate(dX, dY);
                        matrix.invert(matrixInverse);
                        fixTranslation();
                    }
                    float distanceXY = Math.max(Math.abs(start.x - event.getX())
                            , Math.abs(start.y - event.getY()));

                    // Clears lastDownTime once either axis moves more than 20 dp from the start
                    // point.
                    if (distanceXY > 20f * density) {
                        lastDownTime = 0;
                    }

                } else if (mode == ZOOM) {

                    if (event.getPointerCount() > 1) {
                        // pinch zooming
                        float newDist = spacing(event);

                        // Example: oldDist 200 and newDist 300 give scale 1.5 about the midpoint
                        // saved when the second finger landed.
                        if (newDist > 10f * density) {

                            matrix.set(savedMatrix);
                            float scale = (newDist / oldDist);
                            matrix.postScale(scale, scale, mid.x, mid.y); // absolute in relation to the saved state (no jurky affect)
                            matrix.invert(matrixInverse);

                        }
                    } else {    // single pointer: scale by the vertical position relative to the start point
                        matrix.set(savedMatrix);
                        float newHeight = event.getY();
                        // Example: start.y 400 and current y 600 give scale 1.5.
                        float scale = (newHeight / start.y);
                        matrix.postScale(scale, scale, mid.x, mid.y); // absolute in relation to the saved state (no jurky affect)
                        matrix.invert(matrixInverse);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hitChild != null) {
                    if (hitChild instanceof MyTextBoxView) {
                        hitChild.setBackgroundResource(R.color.default_txt_bg);
                    }
                    // A click fires only on a real ACTION_UP for a touch that stayed a tap, never
                    // on ACTION_CANCEL.
                    if (touchStatus == 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        hitChild.performClick();
                    }
                }
                mode = NONE;
                lastEvent = null;
                // Scale is clamped before translation, because fixTranslation measures the page at
                // its final size.
                fixScale();
                fixTranslation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                touchStatus = 1;
                // Lifting one of two fingers ends the gesture, so the remaining finger does not
                // pan until a new touch-down.
                mode = NONE;
                lastEvent = null;
                break;
        }
        invalidate();

        return true;
    }

    public void fixTranslation() {
        float[] mscalex = new float[9];
        matrix.getValues(mscalex);
        float scaleX = Math.abs(mscalex[0]);
        float scaleY = Math.abs(mscalex[1]);

        // Page bounds in screen coordinates; edge gaps are closed by shifting, and the right and
        // bottom checks override the left and top ones when both apply.
        RectF rect = getAfterMatrixRect();
        float deltaX = 0, deltaY = 0;
        if (rect.left > 0) {
            deltaX = -rect.left;
        }
        if (rect.right < originalWidth) {
            deltaX = -rect.right + originalWidth;
        }
        if (rect.top > 0) {
            deltaY = -rect.top;
        }
        if (rect.bottom < originalHeight) {
            deltaY = -rect.bottom + originalHeight;
        }
        // A page no larger than the area is centred instead. Example: width 1000 and rect 0..800
        // give deltaX = 500 - 400 = 100.
        if (rect.width() <= originalWidth) {
            deltaX = originalWidth * 1.0f / 2 - rect.centerX();
        }
        if (rect.height() <= originalHeight) {
            deltaY = originalHeight * 1.0f / 2 - rect.centerY();
        }
        matrix.postTranslate(deltaX, deltaY);
        matrix.invert(matrixInverse);
    }

    private RectF getAfterMatrixRect() {
        Rect r = new Rect();
        // The first child must be a MyPageView, or this cast throws.
        MyPageView pageView = (MyPageView) getChildAt(0);
        r.left = pageView.getLeft();
        r.top = pageView.getTop();
        r.right = r.left + pageView.getWidth();
        r.bottom = r.top + pageView.getHeight();

        float[] mscalex = new float[]{r.left, r.top, r.right, r.bottom};
        // Mapping only two corners is enough because the matrix never rotates or skews.
        scaledPointsToScreenPoints(mscalex);
        RectF rect = new RectF(mscalex[0], mscalex[1], mscalex[2], mscalex[3]);
        return rect;
    }

    public void fixScale() {
        float[] mscalex = new float[9];
        matrix.getValues(mscalex);
        // Element 1 is the x skew, which stays 0 here, so this sum is the x scale.
        float scaleX = Math.abs(mscalex[0]) + Math.abs(mscalex[1]);
        float deltaScale = 1f;

        if (scaleX < mMinScale) {
            deltaScale = mMinScale / scaleX;
            // Scales about the origin, which moves the page; fixTranslation afterwards
            // re-positions it. Example: scale 4 gives deltaScale 0.75, so the final scale is 3.
            matrix.postScale(deltaScale, deltaScale);
            matrix.invert(matrixInverse);
        } else if (scaleX > mMaxScale) {
            deltaScale = mMaxScale / scaleX;
            matrix.postScale(deltaScale, deltaScale);
            matrix.invert(matrixInverse);
        }

    }

    private void initHitChild(MotionEvent event) {
        touchStatus = 0;
        hitChild = null;
        boolean click;
        MyPageView pageView = (MyPageView) getChildAt(0);
        int childcount = pageView.getChildCount();
        // Later children overwrite earlier hits, so the last matching child in child order wins.
        for (int i = 0; i < childcount; i++) {
            View view = pageView.getChildAt(i);
            if (view instanceof MyTextBoxView) {
                click = isClicked(view, event.getX(), event.getY());
                if (click) {
                    hitChild = view;
                }
            }
            if (view instanceof MyImageBoxView) {
                click = isClicked(view, event.getX(), event.getY());
                MyImageBoxView imageBox = (MyImageBoxView) view;
                if (click) {
                    hitChild = view;
                }
                // In an image box with exactly two children, the second one must be an ImageView,
                // and a hit on it replaces the box as the target.
                if (imageBox.getChildCount() == 2) {
                    ImageView imageView = (ImageView) imageBox.getChildAt(1);
                    click = isClickedInImageBox(imageBox, imageView, event.getX(), event.getY());
                    if (click) {
                        hitChild = imageView;
                    }
                }
            }
        }
    }

    private boolean isClickedInImageBox(View view, View viewChild, float x, float y) {
        Rect r = new Rect();
        MyPageView pageView = (MyPageView) getChildAt(0);
        // Adds the box, page and inner-view offsets to get the inner view's rect in this view's
        // content coordinates before mapping it to the screen.
        r.left = view.getLeft() + pageView.getLeft() + viewChild.getLeft();
        r.top = view.getTop() + pageView.getTop() + viewChild.getTop();
        r.right = r.left + viewChild.getWidth();
        r.bottom = r.top + viewChild.getHeight();

        float[] mscalex = new float[]{r.left, r.top, r.right, r.bottom};
        scaledPointsToScreenPoints(mscalex);
        RectF rect = new RectF(mscalex[0], mscalex[1], mscalex[2], mscalex[3]);
        return rect.contains(x, y);
    }

    private boolean isClicked(View view, float x, float y) {
        Rect r = new Rect();
        MyPageView pageView = (MyPageView) getChildAt(0);
        r.left = view.getLeft() + pageView.getLeft();
        r.top = view.getTop() + pageView.getTop();
        r.right = r.left + view.getWidth();
        r.bottom = r.top + view.getHeight();

        float[] mscalex = new float[]{r.left, r.top, r.right, r.bottom};
        scaledPointsToScreenPoints(mscalex);
        RectF rect = new RectF(mscalex[0], mscalex[1], mscalex[2], mscalex[3]);
        return rect.contains(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event means children get touches only through the manual forward in
        // onTouchEvent.
        return true;
    }
}
