/*
 * Displays one bitmap through an image matrix that first fits and centres it, then lets one finger
 * drag it and two fingers pinch-scale and rotate it about their midpoint. Each gesture builds a
 * candidate in matrix1 from the snapshot in savedMatrix. matrixCheck decides whether the candidate
 * replaces the applied matrix, limiting the shown width and keeping part of the image in the
 * view's middle band. setBitMap and onSizeChanged both rerun the fit, so the image is recentred
 * once the view has a size.
 */
package com.sytarel.timeprints.editbook.picker.photoView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 多点触控ImageView
 */
public class MDImageView extends AppCompatImageView {

    /**
     * Touch modes: NONE ignores moves, DRAG translates, and ZOOM scales and rotates.
     */
    private static final int NONE = 0;
    //默认
    private static final int DRAG = 1;
    //滑动
    private static final int ZOOM = 2;
    // 缩放
    int mode = NONE;
    //编辑模式
    PointF start = new PointF();
    //触摸点
    PointF mid = new PointF();
    private Bitmap bitmap;
    /**
     * Finger distance when the second pointer went down; it is the divisor for the pinch scale.
     */
    float oldDist = 1f;
    /**
     * Applied matrix; only accepted candidates are copied into it.
     */
    Matrix matrix = null;
    //原始matrix
    Matrix matrix1 = null;
    //动画结束matrix
    Matrix savedMatrix = null;
    //为了在缩放上保持新旧matrix
    float oldRotation = 0;
    // bitmap width,heigh and view  width,height
    private float mwidth;
    private float mheight;
    private float vwidth;
    private float vheight;


    public MDImageView(Context context) {
        super(context);
        init(context);
    }

    public MDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MDImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Refits immediately using the current view size.
     */
    public void setBitMap(Bitmap bitMap) {
        bitmap = bitMap;
        makeBitmapCenter(matrix);
    }

    public void init(Context mcontext) {
        matrix = new Matrix();
        matrix1 = new Matrix();
        savedMatrix = new Matrix();
    }

    /**
     * imageView的宽高可能为0所以使用onSizeChanged监听变化后设置保证图片居中显示
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        makeBitmapCenter(matrix);
    }

    /**
     *
     * @param m
     * 图片在ImageView居中显示并进行相应的缩放。当图片比ImageView宽或高都大时，按照图片较长边和ImageView对应边的比例进行缩放。
     * 当图片比ImageView宽高都小时，不缩放直接居中。当图片宽大于View而高小于View时，按照图片宽度和ImageView
     * 宽度的比例缩放。当图片高大于View而宽小于View时，按照图片高度和ImageView高度的比例缩放
     */
    private void makeBitmapCenter(Matrix m) {
        // With no bitmap, the sizes from the last call stay (zero before any bitmap), so scale 1
        // and no offset result.
        if (bitmap != null) {
            mwidth = Float.parseFloat(bitmap.getWidth() + "");
            mheight = Float.parseFloat(bitmap.getHeight() + "");
            vwidth = Float.parseFloat(getWidth() + "");
            vheight = Float.parseFloat(getHeight() + "");
        }
        float scale = 1;
        float dx = 0;
        float dy = 0;
        // Example: a 300×200 bitmap in a 1000×800 view keeps scale 1 and is moved by (350, 300).
        if (mwidth <= vwidth && mheight <= vheight) {
            dx = (vwidth - mwidth) / 2;
            dy = (vheight - mheight) / 2;
        } else if (mwidth > vwidth && mheight <= vheight) {
            scale = vwidth / mwidth;
            mwidth *= scale;
            mheight *= scale;
            dx = (vwidth - mwidth) / 2;
            dy = (vheight - mheight) / 2;
        } else if (mwidth <= vwidth && mheight > vheight) {
            scale = vheight / mheight;
            mwidth *= scale;
            mheight *= scale;
            dx = (vwidth - mwidth) / 2;
            dy = (vheight - mheight) / 2;
        } else if (mwidth > vwidth && mheight > vheight) {
            // When both sides overflow, the longer bitmap side picks the ratio. Example: 2000×1000
            // in 1000×800 gives scale 0.5, a 1000×500 image and an offset of (0, 150).
            float a = Math.max(mwidth, mheight);
            if (a == mwidth) {
                scale = vwidth / mwidth;
            } else if (a == mheight) {
                scale = vheight / mheight;
            }

            // After this, mwidth and mheight hold the displayed size, not the bitmap's pixel size.
            mwidth *= scale;
            mheight *= scale;
            dx = (vwidth - mwidth) / 2;
            dy = (vheight - mheight) / 2;
        }
        // setScale replaces the whole matrix, so any earlier drag or pinch is discarded.
        m.setScale(scale, scale);
        m.postTranslate(dx, dy);
        setImageMatrix(m);
        setImageBitmap(bitmap);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so multi-touch actions match the cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // primary pointer pressed 设置拖动模式
            case MotionEvent.ACTION_DOWN:
                // Both snapshots start from the applied matrix, so a drag is offset from where the
                // image now sits.
                savedMatrix.set(matrix);
                matrix1.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // second pointer pressed 设置缩放模式
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                oldRotation = rotation(event);
                // Fingers closer than 10 px stay in DRAG, which keeps oldDist away from tiny
                // divisors.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid = midPoint(event);
                    mode = ZOOM;
                }
                break;
            // primary pointer up，set none mode
            case MotionEvent.ACTION_UP:
            // Lifting any pointer ends the gesture; the finger left down does not resume dragging
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // The offset is measured from the down point and applied to the snapshot, so
                    // it is absolute rather than accumulated per move.
                    matrix1.set(savedMatrix);
                    matrix1.postTranslate(event.getX() - start.x, event.getY()
                            - start.y);// DRAG
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    // Angle change in degrees since the second finger went down.
                    float newRotatin = rotation(event) - oldRotation;
                    if (newDist > 10f) {
                        // Example: fingers 100 px apart at the start and 150 px now give scale 1.5
                        // about the midpoint.
                        float scale = newDist / oldDist;
                        matrix1.set(savedMatrix);
                        matrix1.postScale(scale, scale, mid.x, mid.y);// 縮放
                        matrix1.postRotate(newRotatin, mid.x, mid.y);
                    }
                }
                break;
        }
        // The candidate is committed only if it passes the check; otherwise the last accepted
        // matrix stays and the next move rebuilds from savedMatrix. Returning true consumes every
        // event of the gesture.
        if (bitmap != null && this.matrixCheck(matrix1)) {
            matrix.set(matrix1);
            this.setImageMatrix(matrix);
        }
        this.setImageBitmap(bitmap);
        return true;
    }

    /**
     * matrixCheck mainly operate margin check and scale check
     */
    private boolean matrixCheck(Matrix matrix) {
        // Maps the four bitmap corners through the affine entries: x' = f[0]x + f[1]y + f[2] and
        // y' = f[3]x + f[4]y + f[5].
        float[] f = new float[9];
        matrix.getValues(f);


        float x1 = f[0] * 0 + f[1] * 0 + f[2];
        float y1 = f[3] * 0 + f[4] * 0 + f[5];

        float x2 = f[0] * bitmap.getWidth() + f[1] * 0 + f[2];
        float y2 = f[3] * bitmap.getWidth() + f[4] * 0 + f[5];

        float x3 = f[0] * 0 + f[1] * bitmap.getHeight() + f[2];
        float y3 = f[3] * 0 + f[4] * bitmap.getHeight() + f[5];

        float x4 = f[0] * bitmap.getWidth() + f[1] * bitmap.getHeight() + f[2];
        float y4 = f[3] * bitmap.getWidth() + f[4] * bitmap.getHeight() + f[5];


        // Length of the mapped top edge, which is the displayed width whatever the rotation; it
        // must lie strictly between half and twice the view width. Example: a 2000 px bitmap at
        // scale 0.5 in a 1000 px view gives 1000, which passes; below 500 or from 2000 up is
        // rejected.
        double distance = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        if (distance <= vwidth / 2 || distance >= (vwidth * 2)) {
            return false;
        }
        // Rejects when all corners sit in the left third or all in the right third, so some of the
        // image reaches the middle third horizontally.
        if ((x1 <= vwidth / 3 && x2 <= vwidth / 3 && x3 <= vwidth / 3 && x4 <= vwidth / 3)
                || (x1 >= 2 * vwidth / 3 && x2 >= 2 * vwidth / 3 && x3 >= 2 * vwidth / 3 && x4 >= 2 * vwidth / 3)) {
            return false;
        }

        // Same rule vertically, using the view height.
        if ((y1 <= vheight / 3 && y2 <= vheight / 3 && y3 <= vheight / 3 && y4 <= vheight / 3)
                || (y1 >= 2 * vheight / 3 && y2 >= 2 * vheight / 3 && y3 >= 2 * vheight / 3 && y4 >= 2 * vheight / 3)) {
            return false;
        }
        return true;
    }

    // 触碰两点间距离
    private float spacing(MotionEvent event) {
        // Uses pointers 0 and 1 only, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取手势中心点
    private PointF midPoint(MotionEvent event) {
        PointF point = new PointF();
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
        return point;
    }

    // 取旋转角度
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 gives -180 to 180 degrees for the line from pointer 1 to pointer 0.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

}
