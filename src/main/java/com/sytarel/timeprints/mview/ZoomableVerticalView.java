/*
 * Hosts one page view, zooms and pans it with one- and two-finger gestures, and turns taps into
 * clicks on the page's text and image boxes. A Matrix maps page coordinates to screen coordinates
 * and is applied to the canvas in dispatchDraw. Its inverse, kept in step after each change, maps
 * incoming touches back into page space in dispatchTouchEvent. Because onInterceptTouchEvent
 * claims every event, onTouchEvent forwards it to the page, maps it back to screen space and runs
 * the gesture state machine. When the finger lifts, fixScale clamps zoom to the 1–3 range and
 * fixTranslation keeps the page covering or centred in the size set through setDimensionWidth.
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
import com.sytarel.timeprints.editbook.utils.MyTextBoxView;
import com.sytarel.timeprints.editbook.utils.MyVerticalPageView;

public class ZoomableVerticalView extends RelativeLayout{

    private Context mContext;
    /**
     * Gesture phase set by onTouchEvent: DRAG after the first finger goes down, ZOOM once a second
     * finger lands more than 10 px away, and NONE after any finger lifts.
     */
    private byte mode = NONE;
    /**
     * Page-to-screen transform. dispatchDraw and getAfterMatrixRect use only its scale and
     * translation parts, so it is expected to hold nothing else.
     */
    private Matrix matrix = new Matrix();
    /**
     * Inverse of matrix, recomputed after each change to matrix so that touch points can be mapped
     * back to page space.
     */
    private Matrix matrixInverse = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; each move rebuilds matrix from it plus the
     * total offset or scale since then, so small steps do not pile up.
     */
    private Matrix savedMatrix = new Matrix();
    private static final byte NONE = 0;
    private static final byte DRAG = 1;
    private static final byte ZOOM = 2;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Page size from setDimensionWidth; fixTranslation clamps and centres the page against it.
     */
    private int originalWidth;
    private int originalHeight;
    /**
     * Finger spacing when the second pointer went down; the zoom factor is the current spacing
     * divided by this value.
     */
    private float oldDist = 1f;
    private float[] lastEvent = null;
    private long lastDownTime = 0;
    private View hitChild;
    private Rect mTouchFrame;
    /**
     * Stays NONE from ACTION_DOWN until a drag passes its threshold or a second finger lands; only
     * while it is still NONE does ACTION_UP turn the press into performClick.
     */
    private int touchStatus;
    /**
     * Reused buffers, so no array is allocated for each touch event.
     */
    private float[] mDispatchTouchEventWorkingArray = new float[2];
    private float[] mOnTouchEventWorkingArray = new float[2];
    /**
     * False until a touch is dispatched; while it is false, onLayout uses the normal
     * RelativeLayout layout and then recentres the page.
     */
    private boolean isInit = false;
    private float yOffset;
    /**
     * Zoom limits that fixScale enforces when the fingers lift.
     */
    private float mMaxScale = 3f;
    private float mMinScale = 1f;

    public ZoomableVerticalView(Context context) {
        super(context);
        // init
        this.init(context);
    }

    public ZoomableVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public ZoomableVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * Maps the touch from screen to page coordinates with matrixInverse before normal dispatch, so
     * the first child sees page positions. Setting isInit also switches later layout passes to the
     * fixed-origin layout.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        isInit = true;
        // reverse the transform matrix for the touch coordinate
        mDispatchTouchEventWorkingArray[0] = event.getX();
        mDispatchTouchEventWorkingArray[1] = event.getY();

        mDispatchTouchEventWorkingArray = screenPointsToScaledPoints(mDispatchTouchEventWorkingArray);
        event.setLocation(mDispatchTouchEventWorkingArray[0],
                mDispatchTouchEventWorkingArray[1]);

        return super.dispatchTouchEvent(event);
    }

    /**
     * Initial the container and parameters
     *
     * @param context
     */
    private void init(Context context) {
        this.mContext = context;
    }

    /**
     * when done with the view config, you must call this method
     * to re-fit the child elements
     *
     * instance requires the elements is not null!
     */
    public void setDimensionWidth(int pageWidth, int pageHeight, float yOffset) {
        // The width and height become the clamp bounds. Clearing the matrix while isInit is false
        // makes the requested layout call fixTranslation, which also refreshes matrixInverse.
        isInit = false;
        this.originalWidth = pageWidth;
        this.originalHeight = pageHeight;
        this.yOffset = yOffset;
        matrix.reset();
        invalidate();
        requestLayout();
    }
    /**
     * Works like setDimensionWidth but keeps the bounds: the page returns to identity scale and
     * the next layout pass recentres it.
     */
    public void reset() {
        isInit = false;
        matrix.reset();
        invalidate();
        requestLayout();
    }

    /**
     * Before any touch, children are laid out as in a RelativeLayout and the transform is clamped.
     * After that, each visible child is pinned at the origin at its measured size, so panning
     * comes only from the matrix.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        if (!isInit) {
            super.onLayout(changed, left, top, right, bottom);
            fixTranslation();

        } else {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                if (v.getVisibility() != GONE) {
                    v.layout(0, 0, v.getMeasuredWidth(),
                            v.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let children decide size
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE) {
                measureChild(v, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Only translation and scale are read from the matrix. Translating first and then scaling
        // gives screen = scale × point + translation, which matches matrix.mapPoints for a
        // scale-and-translate matrix.
        float[] f = new float[9];
        matrix.getValues(f);

        canvas.save();
        canvas.translate(f[Matrix.MTRANS_X], f[Matrix.MTRANS_Y]);
        canvas.scale(f[Matrix.MSCALE_X], f[Matrix.MSCALE_Y]);

        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Return Child element which contains the target point
     *
     */
    private View pointToView(int x, int y) {
        // Walks the children from last to first, so the child drawn on top wins. Only visible
        // RelativeLayout children are tested against their hit rectangles. The Rect is allocated
        // once and reused, and null is returned when no child contains the point.
        Rect frame = mTouchFrame;
        if (frame == null) {
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }

        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                if (child instanceof RelativeLayout) {
                    child.getHitRect(frame);
                    if (frame.contains(x, y)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // modify the event x,y to actual position in view
        mOnTouchEventWorkingArray[0] = event.getX();
        mOnTouchEventWorkingArray[1] = event.getY();
        // The first child gets the event while it still holds page coordinates from
        // dispatchTouchEvent. The location is then mapped back through matrix, so the gesture math
        // below works in screen pixels.
        View firstChild = getChildAt(0);
        firstChild.onTouchEvent(event);
        mOnTouchEventWorkingArray = scaledPointsToScreenPoints(mOnTouchEventWorkingArray);
        event.setLocation(mOnTouchEventWorkingArray[0],
                mOnTouchEventWorkingArray[1]);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // one finger
            case MotionEvent.ACTION_DOWN:
                //handle the event
                initHitChild(event);
                // The hit text box stays highlighted while pressed; UP or CANCEL restores its
                // default background.
                if(hitChild != null && hitChild instanceof MyTextBoxView) {
                    hitChild.setBackgroundResource(R.color.other_txt_bg);
                }
                // The matrix is saved and the down point recorded; every later drag move is
                // measured from this pair.
                savedMatrix.set(matrix);
                mode = DRAG;
                start.set(event.getX(), event.getY());
                break;
            // A second finger marks the touch as not a click. Zoom starts only if the two fingers
            // are more than 10 raw pixels apart, so a near-zero spacing never becomes the divisor
            // of the scale ratio.
            case MotionEvent.ACTION_POINTER_DOWN:

                touchStatus = DRAG;
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                // record the lastEvent data.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                break;
            // Lifting one of several fingers ends the gesture. The remaining finger does not drag,
            // because mode returns to DRAG only on a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchStatus = DRAG;
                mode = NONE;
                lastEvent = null;
                break;

            // A click fires only on a real lift with touchStatus still NONE, never on CANCEL. The
            // transform is then clamped to the zoom range and put back within the bounds.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(hitChild != null) {
                    if(hitChild instanceof MyTextBoxView) {
                        hitChild.setBackgroundResource(R.color.default_txt_bg);
                    }
                    if(touchStatus == NONE && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        hitChild.performClick();
                    }
                }
                mode = NONE;
                lastEvent = null;
                fixScale();
                fixTranslation();
                break;

            case MotionEvent.ACTION_MOVE:
                float DraggedDistance;
                float density = getResources().getDisplayMetrics().density;
                // Matrix is rebuilt from savedMatrix with the full offset since the down point.
                // The move counts only past 10 dp, for example 30 px at density 3, and once it
                // does the touch is marked as a drag so no click follows.
                if (mode == DRAG) { // single finger moving (drag)
                    matrix.set(savedMatrix);
                    matrix.invert(matrixInverse);
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    DraggedDistance = (float) Math.sqrt(dx * dx + dy
                            * dy);
                    if (DraggedDistance > 10f * density) {
                        touchStatus = DRAG;
                        matrix.postTranslate(dx, dy);
                        matrix.invert(matrixInverse);
                        fixTranslation();
                    }
                    if(Math.max(Math.abs(start.x-event.getX()), Math.abs(start.y-event.getY()))> density * 20.0f)
                        lastDownTime = 0;
                } else if (mode == ZOOM) { // two fingers moving

                    // Scale is relative to the start of the pinch, about the fingers' midpoint.
                    // For example, fingers 200 px apart at the start and 300 px now apply 1.5 to
                    // savedMatrix. Spacing at or below 10 dp is ignored.
                    if (event.getPointerCount() > 1) {
                        float newDist = spacing(event);
                        if (newDist > density * 10.0f) {
                            matrix.set(savedMatrix);
                            float tScale = (newDist / oldDist);
                            matrix
                                    .postScale(tScale, tScale, mid.x,
                                            mid.y);
                            matrix.invert(matrixInverse);
                        }
                    }else{
                        matrix.set(savedMatrix);
                        float tScale = (event.getY()  / start.y);
                        matrix.postScale(tScale, tScale, mid.x, mid.y);
                        matrix.invert(matrixInverse);
                    }
                }
                break;
        }
        // The view is redrawn on every event, and returning true keeps this view receiving the
        // rest of the gesture.
        invalidate();
        return true;// indicate event was handled
    }

    /**
     * Builds a correction from the page's on-screen rectangle. An edge that has moved inside the
     * bounds is pulled back to them, and on an axis where the page is no larger than the bounds it
     * is centred instead, overriding the edge rule. With width 1000, a page spanning 50 to 850
     * gets deltaX 500 − 450 = 50, and a page spanning 100 to 2100 gets −100.
     */
    public void fixTranslation() {
        float deltaX = 0, deltaY = 0;

        float[] f = new float[9];
        this.matrix.getValues(f);
        final float fWidth = Math.abs(f[Matrix.MSCALE_X]);
        final float fHeight = Math.abs(f[Matrix.MSKEW_X]);

        RectF afterMatrixRect = getAfterMatrixRect();
        if (afterMatrixRect.left > 0) {
            deltaX = -afterMatrixRect.left;
        }
        if (afterMatrixRect.right < originalWidth) {
            deltaX = -afterMatrixRect.right + originalWidth;
        }
        if (afterMatrixRect.top > 0) {
            deltaY = -afterMatrixRect.top ;
        }
        if (afterMatrixRect.bottom < originalHeight) {
            deltaY = originalHeight - afterMatrixRect.bottom;
        }
        if (afterMatrixRect.width() <= originalWidth) {
            deltaX = originalWidth * 1.0f / 2 - afterMatrixRect.centerX();
        }
        if (afterMatrixRect.height() <= originalHeight) {
            deltaY = originalHeight * 1.0f / 2 - afterMatrixRect.centerY();
        }
        // The inverse is recomputed here so that touch mapping follows the corrected transform.
        matrix.postTranslate(deltaX, deltaY);
        matrix.invert(matrixInverse);
    }

    /**
     * This method calculate the child view after matrix transform rect
     *
     * @return RectF
     */
    private RectF getAfterMatrixRect() {
        // The first child must be a MyVerticalPageView, or the cast throws. Mapping only its two
        // opposite corners gives the true bounds as long as the matrix has no rotation or skew.
        Rect origRect = new Rect();
        MyVerticalPageView child = (MyVerticalPageView)getChildAt(0);
        origRect.left = child.getLeft();
        origRect.top = child.getTop();
        origRect.right = origRect.left + child.getWidth();
        origRect.bottom = origRect.top + child.getHeight();

        float matrixValues[] = new float[]{origRect.left, origRect.top, origRect.right, origRect.bottom};
        scaledPointsToScreenPoints(matrixValues);
        RectF rect = new RectF(matrixValues[0], matrixValues[1], matrixValues[2], matrixValues[3]);

        return rect;
    }

    /**
     * Fix the element's scale value
     */
    public void fixScale() {
        // Scale is read as |scaleX| + |skewX|, which equals the scale when there is no skew.
        // Values out of range are post-scaled about the origin back to the limit, for example 0.5
        // × 2 = 1 or 4 × 0.75 = 3. The caller then runs fixTranslation to bring the page back into
        // bounds.
        float[] f = new float[9];
        matrix.getValues(f);
        // scale is reimplenment for the x and y
        float scale = Math.abs(f[Matrix.MSCALE_X]) + Math.abs(f[Matrix.MSKEW_X]);

        if (scale < mMinScale) {
            matrix.postScale(mMinScale / scale, mMinScale / scale);
            matrix.invert(matrixInverse);
            return;
        } else if (scale > mMaxScale) {
            matrix.postScale(mMaxScale / scale, mMaxScale / scale);
            matrix.invert(matrixInverse);
            return;
        }

    }

    /**
     * Calculate distance between finger on the x, y axis
     *
     * @param event
     * @return float
     */
    private float spacing(MotionEvent event) {
        // Needs at least two pointers; returns the straight-line distance between pointer 0 and
        // pointer 1.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the middle point between two fingers
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Averages pointers 0 and 1 and writes the result into the given point instead of
        // allocating a new one.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    private void initHitChild(MotionEvent event) {
        // Tests every child of the page in index order, so when boxes overlap, the last one
        // containing the touch wins. The event coordinates are already in screen space here, so
        // each box rectangle is mapped through matrix before the test.
        touchStatus = NONE;
        hitChild = null;
        MyVerticalPageView child = (MyVerticalPageView)getChildAt(0);
        int childCount = child.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View childAt = child.getChildAt(i);
            if(childAt instanceof MyTextBoxView) {
                boolean clickOnTextBox = isClicked(childAt, event.getX(), event.getY());
                if(clickOnTextBox) {
                    hitChild = childAt;
                }
            }
            if(childAt instanceof MyImageBoxView) {
                //在图片框点击
                boolean clickOnImageBox = isClicked(childAt, event.getX(), event.getY());
                if(clickOnImageBox) {
                    hitChild = childAt;
                }
                MyImageBoxView myImageBoxView = (MyImageBoxView)childAt;
                // An image box with exactly two children has its child at index 1 cast to
                // ImageView. A hit on that picture replaces the box itself as hitChild.
                if(myImageBoxView.getChildCount() == 2) {
                    //点击到实体图上面
                    ImageView view = (ImageView) myImageBoxView.getChildAt(1);
                    clickOnImageBox = isClickedInImageBox(childAt, view, event.getX(), event.getY());
                    if (clickOnImageBox) {
                        hitChild = view;
                    }
                }
            }
        }
    }

    private boolean isClickedInImageBox(View childView, View view, float x ,float y) {
        // The picture's offset inside its box is added to the box and page offsets to get its
        // unscaled rectangle, which is then mapped to the screen before the test.
        Rect rect = new Rect();
        MyVerticalPageView firstChild = (MyVerticalPageView)getChildAt(0);
        rect.left = childView.getLeft() + firstChild.getLeft() + view.getLeft();
        rect.top = childView.getTop() + firstChild.getTop() + view.getTop();
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();

        float pointsArray[] = new float[]{rect.left, rect.top, rect.right, rect.bottom};
        scaledPointsToScreenPoints(pointsArray);
        RectF rectF = new RectF(pointsArray[0], pointsArray[1], pointsArray[2], pointsArray[3]);
        return rectF.contains(x, y);
    }

    private boolean isClicked(View tb, float x ,float y) {
        // The box offset plus the page offset gives the box's unscaled rectangle in this view.
        // Mapping its left-top and right-bottom corners through matrix gives the rectangle on
        // screen.
        Rect rect = new Rect();
        MyVerticalPageView firstChild = (MyVerticalPageView)getChildAt(0);
        rect.left = tb.getLeft() + firstChild.getLeft();
        rect.top = tb.getTop() + firstChild.getTop();
        rect.right = rect.left + tb.getWidth();
        rect.bottom = rect.top + tb.getHeight();

        float pointsArray[] = new float[]{rect.left, rect.top, rect.right, rect.bottom};
        scaledPointsToScreenPoints(pointsArray);
        RectF rectF = new RectF(pointsArray[0], pointsArray[1], pointsArray[2], pointsArray[3]);
        return rectF.contains(x, y);
    }

    /**
     * points: model -> view
     *
     * @param points
     */
    private float[] scaledPointsToScreenPoints(float[] points) {
        // Maps x,y pairs in place and returns the same array.
        matrix.mapPoints(points);
        return points;
    }

    /**
     * points: view -> model
     *
     * @param points
     */
    private float[] screenPointsToScaledPoints(float[] points) {
        // Gives correct page points only while matrixInverse matches matrix.
        matrixInverse.mapPoints(points);
        return points;
    }

    /**
     * Claims every event so that this view runs the gesture logic. Children get touches only
     * through the forward in onTouchEvent and through performClick.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
