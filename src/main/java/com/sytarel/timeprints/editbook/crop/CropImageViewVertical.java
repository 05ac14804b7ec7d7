/*
 * Positions a bitmap behind a fixed crop frame centred in the view. The user can drag, pinch-zoom
 * and double-tap the image, and it can be turned in quarter steps. Each change is clamped so the
 * image stays in place around the frame and the zoom stays under a ceiling worked out from the
 * image box. The working transform is `matrix`; `savedMatrix` is the baseline that drag and zoom
 * reapply their deltas to, and `tempMatrix` keeps a copy while setFloat hides the view until
 * setRestore. onSizeChanged either rebuilds the transform from stored local data (rotate, then
 * scale, then translate) or fits the image afresh. afterChange then turns the placement into
 * upload and local coordinate data on the ImageBeanData and passes a clone to the OnClick
 * listener. setData and setImageBox must run before layout, because initImage writes to data and
 * the zoom ceiling reads the box-derived limits.
 */
package com.sytarel.timeprints.editbook.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData.CoordinateFloatData;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.RecycleUtils;

import java.io.Serializable;

public class CropImageViewVertical extends AppCompatImageView implements Serializable {

    /**
     * The focusStyle attribute is an index into this array: 0 gives a rectangle and 1 a circle.
     * Any other attribute value would index past its end in the constructor.
     */
    private Style[] styles = {Style.RECTANGLE, Style.CIRCLE};

    private static final int SAVE_SUCCESS = 1001;
    private static final int SAVE_ERROR = 1002;
    /**
     * Touch modes. ZOOM_OR_ROTATE is a passing state, set when a second finger lands, until the
     * next move classifies the gesture as ZOOM or ROTATE.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int ZOOM_OR_ROTATE = 4;
    private static final int ROTATE = 3;
    private int mMaskColor = 0;
    private int mBorderColorGRAY = 0;
    /**
     * Yellow is used while the image is touched or tapped. mBorderColorGRAY is 0, which as an ARGB
     * int is fully transparent, so the idle border is not visible.
     */
    private int mBorderColorYellow = 0xFFFFC007;
    private int mBorderColor = 0;
    private int mBorderWidth = 2;
    /**
     * Starts as a dp value. The constructor converts it to pixels and then lets the focusWidth and
     * focusHeight attributes override it.
     */
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    private int mDefaultStyleIndex = 0;////裁剪框样式
    private Style mStyle = styles[mDefaultStyleIndex];////裁剪框样式

    private ImageBox imgBox;

    private Paint mBorderPaint = new Paint();
    private Path mFocusPath = new Path();
    private RectF mFocusRect = new RectF();

    private int mImageWidth;
    private int mImageHeight;
    /**
     * Reference size for the blur check in checkBlur. While it is 0, that check is skipped.
     */
    float baseImageWidth;//未过分放大时图片的宽度
    float baseImageHeight;
    private int mRotatedImageWidth;
    private int mRotatedImageHeight;

    /**
     * Largest matrix scale factor allowed. initMaxScale computes it, and fixScale, maxPostScale
     * and doubleClick enforce it.
     */
    private float mMaxScale;
    /**
     * Set by setImageBox. It is the on-screen width that stands for 4999 box units, given that the
     * box width maps onto the frame width.
     */
    private float maxWidth;//宽度不超过这个值
    private float maxHeight;

    public void setData(ImageBeanData data) {
        this.data = data;
    }

    public float getInitScale() {
        return initScale;
    }

    public void setInitScale(float initScale) {
        this.initScale = initScale;
    }

    ImageBeanData data;

    public ImageBeanData getData() {
        return data;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    OnClick onClick;

    public interface OnClick {
        void showPop();

        void saveImageStatue(ImageBeanData imageBeanData);

        void startDrag(MotionEvent event);
    }

    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private Matrix tempMatrix = new Matrix();
    /**
     * pA is the first finger and pB the second. In a one-finger drag both hold the down position,
     * and pA is the origin that every move delta is measured from.
     */
    private PointF pA = new PointF();
    private PointF pB = new PointF();
    private PointF midPoint = new PointF();  // 圖形中點
    private PointF doubleClickPos = new PointF();  // 雙擊位置
    private PointF mFocusMidPoint = new PointF();  // 焦點中點
    private int mode = NONE;//触摸模式
    ImageBeanData imageBeanData;

    /**
     * Finger spacing captured on the second finger's down. During ZOOM the new spacing is divided
     * by it to get the zoom ratio.
     */
    private float oldDist = 1f;
    private boolean isExceed5000 = false;
    private boolean isBlur = false;
    private Context context;
    Matrix imageMatrix;

    private Bitmap infoBitmap;
    private int infoBitmapWidth;
    private int infoBitmapHeight;
    /**
     * Hit area of the warning icon, updated each time the icon is drawn. A down inside it while
     * the warning is active opens the dialog instead of starting a drag.
     */
    private RectF infoRectF = new RectF();

    public CropImageViewVertical(Context context) {
        this(context, null);
    }

    public CropImageViewVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of steps matters. The warning icon is decoded and scaled to 22x19 dp. The dp
     * defaults are then converted to pixels, the XML attributes override them, and only after that
     * is the style resolved from the final index.
     */
    public CropImageViewVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //超过5000的图标
        infoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.be_careful);
        infoBitmapWidth = DisplayUtil.dip2px(context, 22);
        infoBitmapHeight = DisplayUtil.dip2px(context, 19);
        infoBitmap = Bitmap.createScaledBitmap(infoBitmap, infoBitmapWidth, infoBitmapHeight, true);

        mFocusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mFocusWidth, getResources().getDisplayMetrics());
        mFocusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mFocusHeight, getResources().getDisplayMetrics());
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mBorderWidth, getResources().getDisplayMetrics());

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        mMaskColor = ta.getColor(R.styleable.CropImageView_maskColor, mMaskColor);
        mBorderColor = ta.getColor(R.styleable.CropImageView_borderColor, mBorderColor);

        // The fallback here is 4 dp in pixels, not the value converted from the 2 dp default
        // above.
        mBorderWidth = ta.getDimensionPixelSize(R.styleable.CropImageView_borderWidth, DisplayUtil.dip2px(context, 4));
        mFocusWidth = ta.getDimensionPixelSize(R.styleable.CropImageView_focusWidth, mFocusWidth);
        mFocusHeight = ta.getDimensionPixelSize(R.styleable.CropImageView_focusHeight, mFocusHeight);
        mDefaultStyleIndex = ta.getInteger(R.styleable.CropImageView_focusStyle, mDefaultStyleIndex);
        mStyle = styles[mDefaultStyleIndex];
        ta.recycle();

        // MATRIX scale type makes the view draw the drawable through the matrix given to
        // setImageMatrix, which all transform code below relies on.
        setScaleType(ScaleType.MATRIX);
    }

    //初始化最大伸缩比例
    private void initMaxScale() {
        // Ratio of the allowed display size to the image's intrinsic size, taking the tighter
        // axis. For example, maxWidth 1000, maxHeight 800 and an image of 2000x1000 give min(0.5,
        // 0.8) = 0.5. If setImageBox has not run, both limits are 0 and so is the ceiling.
        mMaxScale = Math.min(maxWidth * 1.0f / mImageWidth, maxHeight * 1.0f / mImageHeight);

    }

    /**
     * 设置图片限制了范围
     *
     * @param imgBox
     */
    public void setImageBox(ImageBox imgBox) {
        this.imgBox = imgBox;
        // For example, a box 2000 units wide and a frame 500 px wide give 4999 / 2000 * 500 ≈
        // 1249.75 px as the widest on-screen image. A box dimension of 0 would make this infinite.
        maxWidth = 4999f / imgBox.getWidth() * mFocusWidth;
        maxHeight = 4999f / imgBox.getHeight() * mFocusHeight;
    }

    float initScale;

    int originalRotation;
    int rotationValue;

    /**
     * Rotating about the origin moves the image out of the positive quadrant, so each quarter turn
     * is shifted back. At 90 degrees (x,y) becomes (-y,x), giving x in [-h,0], so the shift is h
     * along x. At 180 it is (w,h), and at 270 it is (0,w). Any other angle gets no shift.
     * setRotate then updates the rotated width and height for the angle.
     */
    public void rotateInit(CoordinateFloatData imageData) {

        rotationValue = imageData.getRotation();
        matrix.postRotate(imageData.getRotation());
        if (imageData.getRotation() == 90) {
            matrix.postTranslate(mImageHeight, 0);
        } else if (imageData.getRotation() == 180) {
            matrix.postTranslate(mImageWidth, mImageHeight);
        } else if (imageData.getRotation() == 270) {
            matrix.postTranslate(0, mImageWidth);
        } else {
            matrix.postTranslate(0, 0);
        }
        setRotate(rotationValue);
    }

    /**
     * 图片的缩放初始化
     *
     * @param resource
     * @param imageData
     */
    public void scaleInit(Bitmap resource, CoordinateFloatData imageData) {
        // Rebuilds the displayed size as the frame size times the stored scale factors. The axes
        // are scaled independently. The bitmap sides are swapped for 90 and 270 because rotation
        // is already in the matrix. For example, a 600 px frame with horizontal scale 1.5 targets
        // 900 px; a 1200x800 bitmap at 90 degrees then has bmWidth 800, so scaleWidth is 1.125.
        float horizontalScale = imageData.getCurrentHorizontalScale();
        float verticalScale = imageData.getCurrentVerticalScale();
        float ratio_focus_width = getFocusWidth() * horizontalScale;//目标图片宽度
        float ratio_focus_height = getFocusHeight() * verticalScale;
        int bmWidth;//当前图片宽
        int bmHeight;//当前图片高
        //90度、270度 宽和高置换
        if (imageData.getRotation() == 90 || imageData.getRotation() == 270) {
            bmWidth = resource.getHeight();
            bmHeight = resource.getWidth();
        } else {
            bmWidth = resource.getWidth();
            bmHeight = resource.getHeight();
        }
        float scaleWidth = ratio_focus_width / bmWidth;
        float scaleHeight = ratio_focus_height / bmHeight;
        matrix.postScale(scaleWidth, scaleHeight);


    }

    /**
     * xSize and ySize are stored by afterChange as offsets divided by the frame size, so
     * multiplying by the frame size turns them back into view pixels. This runs after scaling so
     * the shift is not itself scaled.
     */
    public void translateInit(CoordinateFloatData imageData) {
        float x = imageData.getxSize();
        float y = imageData.getySize();
        float ratio_x = getFocusWidth() * x;
        float ratio_y = getFocusHeight() * y;
        matrix.postTranslate(ratio_x, ratio_y);


    }

    /**
     * 设置图片和图片数据
     *
     * @param resource
     * @param imageBeanData
     */
    public void setImagePar(Bitmap resource, ImageBeanData imageBeanData) {
        // -1 is the value of MATCH_PARENT, so the view fills its parent. The bitmap is kept in
        // resource because scaleInit reads its dimensions.
        getLayoutParams().width = -1;
        getLayoutParams().height = -1;
        setImageBitmap(resource);
        this.imageBeanData = imageBeanData;
        this.resource = resource;
    }

    /**
     * 控件尺寸变化时初始化图片及其矩阵
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // initImage must come first, since both branches below need the image size and the frame
        // rectangle it sets.
        initImage();//only initialize
        if (imageBeanData != null && imageBeanData.getLocalData() != null) {
            CoordinateFloatData imageData = imageBeanData.getLocalData();
            matrix.reset();
            // setRotate swaps the current rotated dimensions for odd quarter turns, so they are
            // reset to the unrotated size before rotateInit to avoid swapping twice.
            mRotatedImageWidth = mImageWidth;
            mRotatedImageHeight = mImageHeight;
            rotateInit(imageData);
            scaleInit(resource, imageData);
            translateInit(imageData);
            setImageMatrix(matrix);
            savedMatrix.set(matrix);
        } else {
            // With no stored placement, the view's current image matrix becomes the working
            // matrix. The image is then fitted to cover the frame and the result is published.
            getMatrixs();
            fit(true);
            afterChange();//图片图片的数据
        }
    }

    Bitmap resource;//原始图片

    /**
     * 图片bitmap初始化
     */
    private void initImage() {
        //绘制图片Drawable
        Drawable d = getDrawable();
        // Without a drawable, nothing is measured and the frame is left where it was.
        if (d == null)
            return;
        mode = NONE;

        mImageWidth = d.getIntrinsicWidth();
        mImageHeight = d.getIntrinsicHeight();

        //首先要设置的是根旋转有关的mRotatedXXX，因为有可能根本不用旋转
        boolean mWidthEqualZero = (mRotatedImageWidth == 0);
        boolean mHeightEqualZero = (mRotatedImageHeight == 0);
        if (mWidthEqualZero & mHeightEqualZero) { // 都为0说明尚未初始化，使用图片原生的宽高
            mRotatedImageWidth = mImageWidth;
            mRotatedImageHeight = mImageHeight;
        }

        // data must already be set, because it is dereferenced here without a check.
        data.setImgShowWidth(mImageWidth);
        data.setImgShowHeight(mImageHeight);

        initMaxScale();

        //视图中心点
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // The halving is integer division before the float conversion, so an odd view width drops
        // half a pixel; for example, 1081 gives 540.0.
        float centerX = viewWidth / 2;
        float centerY = viewHeight / 2;

        mFocusMidPoint = new PointF(centerX, centerY);

        //截取框初始化
        if (mStyle == Style.CIRCLE) {
            // The circle style forces a square frame whose side is the shorter of the two.
            mFocusWidth = mFocusHeight = Math.min(mFocusWidth, mFocusHeight);
        }
        // The frame is centred on the view. mFocusWidth / 2 is integer division, so an odd width
        // leaves the frame one pixel narrower than mFocusWidth.
        mFocusRect.left = mFocusMidPoint.x - mFocusWidth / 2;
        mFocusRect.right = mFocusMidPoint.x + mFocusWidth / 2;
        mFocusRect.top = mFocusMidPoint.y - mFocusHeight / 2;
        mFocusRect.bottom = mFocusMidPoint.y + mFocusHeight / 2;
    }

    private void getMatrixs() {
        matrix = getImageMatrix();
        imageMatrix = getImageMatrix();
    }

    /**
     * 图片缩小余地居中
     */
    public void setMiddle(float smallScale) {
        //图片距离裁剪框左和右的距离
        float smallLeft = getImageMatrixRect().width() - getFocusWidth();
        //图片距离裁剪框上和下的距离
        float smallTop = getImageMatrixRect().height() - getFocusHeight();


        float xSet = 0;
        float ySet = 0;
        if (smallLeft < smallTop) {
            float half = (getImageMatrixRect().height() - getFocusHeight()) / 2;
            ySet = (smallScale > 1) ? half : -half;
        } else {
            float half = (getImageMatrixRect().width() - getFocusWidth()) / 2;
            xSet = (smallScale > 1) ? half : -half;
        }
        matrix.postTranslate(xSet, ySet);
    }

    /**
     * 等比缩放
     */
    public void fit(boolean fitDirectionFit) {
        // The fit always starts from savedMatrix, not from the live matrix. getScale compares the
        // current mapped size with the frame: true takes the larger ratio (cover) and false the
        // smaller (contain). For example, 1000x500 against 500x500 gives ratios 0.5 and 1.0, so
        // cover is 1.0 and contain is 0.5. The pivot is the image-space centre, and fixTranslation
        // then moves the image back around the frame.
        matrix.set(savedMatrix);// 先把矩阵复原
        float smallScale = getScale((int) getImageMatrixRect().width(), (int) getImageMatrixRect().height(), mFocusWidth, mFocusHeight, fitDirectionFit);// 得到适应缩放值
        matrix.postScale(smallScale, smallScale, mImageWidth / 2, mImageHeight / 2);// 在中心点进行缩放
        fixTranslation();// 调整位置

        // A scale of exactly 1 means the image already matched, so the centring shift and second
        // clamp are skipped.
        if (smallScale != 1) {
            setMiddle(smallScale);
            fixTranslation();
        }

        setImageMatrix(matrix); // 执行变换
        ViewCompat.postInvalidateOnAnimation(this); // 重绘
        // The fitted placement becomes the new baseline for gestures and is published through
        // afterChange.
        savedMatrix.set(matrix);

        afterChange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mFocusPath is rebuilt on each draw and reset at the end. Path.add* appends, so without
        // the reset shapes from earlier frames would pile up.
        super.onDraw(canvas);
        // 画阴影
        if (Style.RECTANGLE == mStyle) {
            mFocusPath.addRect(mFocusRect, Path.Direction.CCW);
            // 保存当前View界面
            canvas.save();
            // 裁剪掉对焦框内的内容，只截取框外，方便画阴影
            canvas.clipRect(0, 0, getWidth(), getHeight());
            // DIFFERENCE leaves only the area outside the frame drawable, so drawColor shades the
            // surroundings and the frame stays clear.
            canvas.clipPath(mFocusPath, Region.Op.DIFFERENCE);
            // 画阴影
            canvas.drawColor(mMaskColor);
            // 恢复被裁减之前的画布
            canvas.restore();
        } else if (Style.CIRCLE == mStyle) {
            float mWidth = mFocusRect.right - mFocusRect.left;
            float mHeight = mFocusRect.bottom - mFocusRect.top;
            // The radius is half the shorter side, so a non-square frame still yields a circle
            // inside it.
            float r = (mWidth > mHeight ? mHeight : mWidth) / 2;  // 半径
            mFocusPath.addCircle(mFocusMidPoint.x, mFocusMidPoint.y, r, Path.Direction.CCW);
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            canvas.clipPath(mFocusPath, Region.Op.DIFFERENCE);
            canvas.drawColor(mMaskColor);
            canvas.restore();
        }

        // 画边框
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setAntiAlias(true);
        canvas.drawPath(mFocusPath, mBorderPaint);
        mFocusPath.reset();//重置imageview绘图径迹
        // Drawn last so the warning icon sits above the mask and the border.
        checkBlur(canvas);
    }

    /**
     * 检测是否放大过多导致模糊，若是则在裁剪框中央显示一个感叹号提示
     *
     * @param canvas
     */
    private void checkBlur(Canvas canvas) {
        // The mapped rectangle is an axis-aligned bounding box. For 90 and 270 degrees its sides
        // are swapped back so they line up with the unrotated base size.
        RectF imgRectF = getImageMatrixRect();
        float blurWidth = imgRectF.width();
        float blurHeight = imgRectF.height();
        if (rotationValue == 90 || rotationValue == 270) {
            float blur = blurWidth;
            blurWidth = blurHeight;
            blurHeight = blur;
        }

        // isBlur keeps its previous value when the base size is unset, because this return comes
        // before it is updated.
        if (baseImageWidth == 0)
            return;
        // The warning appears once either side exceeds the base size by more than 10%. For
        // example, a base of 800 and a mapped width of 900 give 1.125.
        float widthScale = 1.0f * blurWidth / baseImageWidth;
        float heightScale = 1.0f * blurHeight / baseImageHeight;

        if (widthScale > 1.1f || heightScale > 1.1f) {
            isBlur = true;
        } else {
            isBlur = false;
        }
        if (isBlur) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float left = mFocusRect.centerX() - infoBitmapWidth * 1.0f / 2;
            float top = mFocusRect.centerY() - infoBitmapHeight * 1.0f / 2;
            infoRectF.set(left, top, left + infoBitmapWidth, top + infoBitmapHeight);
            canvas.drawBitmap(infoBitmap, left, top, paint);
        }
    }

    /**
     * Same orientation handling as checkBlur. The warning here depends on the mapped size in view
     * pixels exceeding 4999 on either side, not on a ratio.
     */
    private void checkExceed5000(Canvas canvas) {
        RectF imgRectF = getImageMatrixRect();
        float smallScaleWidth = imgRectF.width();
        float smallScaleHeight = imgRectF.height();
        if (rotationValue == 90 || rotationValue == 270) {
            float blur = smallScaleWidth;
            smallScaleWidth = smallScaleHeight;
            smallScaleHeight = blur;
        }

        if (smallScaleWidth > 4999 || smallScaleHeight > 4999) {
            isExceed5000 = true;
        } else {
            isExceed5000 = false;
        }
        if (isExceed5000) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float left = mFocusRect.centerX() - infoBitmapWidth * 1.0f / 2;
            float top = mFocusRect.centerY() - infoBitmapHeight * 1.0f / 2;
            infoRectF.set(left, top, left + infoBitmapWidth, top + infoBitmapHeight);
            canvas.drawBitmap(infoBitmap, left, top, paint);
        }
    }

    /**
     * 设置未过分放大时图片的宽高
     *
     * @param baseImageWidth
     * @param baseImageHeight
     */
    public void setImageRectScale(float baseImageWidth, float baseImageHeight) {
        // A width of 0 turns the blur check off entirely.
        this.baseImageWidth = baseImageWidth;
        this.baseImageHeight = baseImageHeight;
    }

    public void setBorderColor(boolean isYellow) {
        if (isYellow) {
            mBorderColor = mBorderColorYellow;
        } else {
            mBorderColor = mBorderColorGRAY;
        }
        invalidate();
    }

    /**
     * 图片恢复
     */
    public void setRestore() {
        // Only acts while setFloat has hidden the view. It brings back the transform saved before
        // the preview fit; savedMatrix is left as fit set it.
        if (getVisibility() == INVISIBLE) {
            setVisibility(VISIBLE);
            setImageMatrix(tempMatrix);
            matrix.set(tempMatrix);
        }
    }

    private long startTime = 0;
    private long endTime = 0;
    private boolean isclick = false;

    /**
     * 触屏监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a drawable, no transform exists to edit, so the event goes to the default
        // handling.
        if (getDrawable() == null)
            return super.onTouchEvent(event);

        // Masking the action keeps ACTION_POINTER_DOWN and ACTION_POINTER_UP from other fingers
        // distinguishable regardless of pointer index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setBorderColor(true);
                // Each gesture starts by freezing the current transform; moves are reapplied to
                // this baseline rather than added up.
                savedMatrix.set(matrix);
                pA.set(event.getX(), event.getY());
                pB.set(event.getX(), event.getY());
                Log.d("边界dx", event.getX() + "    " + event.getY());
                // A tap on the visible warning icon opens the explanation dialog and returns
                // early. The gesture then never enters DRAG and startTime is not refreshed.
                if ((infoRectF.contains(event.getX(), event.getY()) && isBlur) || (infoRectF.contains(event.getX(), event.getY()) && isExceed5000)) {
                    showSureDialog("过分放大会导致生成照片书的时候照片显示模糊");
                    return super.onTouchEvent(event);
                }
                // Once set, isclick makes this method return true, which keeps the later move and
                // up events coming to this view.
                isclick = true;
                startTime = System.currentTimeMillis();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM_OR_ROTATE) {
                    // C is pA shifted by the current finger-to-finger vector, so BC is how that
                    // vector changed since the second finger landed. The law of cosines gives the
                    // angle at B between that change and BA. A change along the original finger
                    // line gives an angle near 0 or 180 degrees (zoom); a change across it gives
                    // near 90 (rotate).
                    PointF pC = new PointF(event.getX(1) - event.getX(0) + pA.x, event.getY(1) - event.getY(0) + pA.y);// 第三个点C
                    double a = spacing(pB.x, pB.y, pC.x, pC.y);
                    double b = spacing(pA.x, pA.y, pC.x, pC.y);
                    double c = spacing(pA.x, pA.y, pB.x, pB.y);
                    // Under 10 px of change the gesture stays unclassified. c is over 10 because
                    // ZOOM_OR_ROTATE is entered only then, so the cosine never divides by zero.
                    if (a >= 10) {
                        double cosB = (a * a + c * c - b * b) / (2 * a * c);
                        double angleB = Math.acos(cosB);
                        double PID4 = Math.PI / 4;// 45度角
                        if (angleB > PID4 && angleB < 3 * PID4) {// 夹角在45到135度之间为旋转，否则为缩放
                            mode = ROTATE;
                        } else {
                            mode = ZOOM;
                        }
                    }
                }
                // Only DRAG and ZOOM change the matrix on a move; a ROTATE classification moves
                // nothing here.
                if (mode == DRAG) {
                    float tempX = pA.x;
                    float dx = event.getX() - tempX;
                    float dy = event.getY() - pA.y;
                    Log.d("移动时边界dx", event.getX() + "    " + event.getY());
                    // The delta from the down point is applied to the frozen baseline, so the
                    // image follows the finger without drift, and fixTranslation keeps it in place
                    // around the frame.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(dx, dy);
                    fixTranslation();
                    // When a listener exists, a finger leaving the view's bounds is handed to it
                    // as the start of a drag.
                    if (onClick != null) {
                        isShowFrame(event);
                    }
                    setImageMatrix(matrix);

                } else if (mode == ZOOM) {
                    float newDist = spacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The matrix was just reset to the baseline, so maxPostScale is measured
                        // from there. For example, a ceiling of 2 and a baseline scale of 0.8 cap
                        // the ratio at 2.5, so a finger spread of 3 becomes 2.5. fixScale then
                        // clamps between the contain scale and the ceiling.
                        float tScale = Math.min(newDist / oldDist, maxPostScale());

                        if (tScale != 0) {
                            matrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                            fixScale(); // 固定大小
                            fixTranslation(); // 中心位置
                            setImageMatrix(matrix);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean flag = false;//默认图片不可以点击
                endTime = System.currentTimeMillis();
                // A press shorter than 100 ms counts as a tap: it opens the popup and keeps the
                // border yellow. Otherwise the border goes back to the idle colour. Either way,
                // afterChange publishes the placement on every lift.
                if ((endTime - startTime < 100) && (onClick != null)) {//弹起和按下时间小于100，同时可点击，图片可点击
                    onClick.showPop();
                    flag = true;
                } else {
                    flag = false;
                }

                afterChange();
                setBorderColor(flag);
                Log.d("抬起", "抬起手指");
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Two such pointer-ups within 100 ms and 50 px of each other trigger doubleClick.
                // Setting now to 0 afterwards stops a third one from chaining into another double
                // click.
                if (mode == DRAG && spacing(pA, pB) < 50) {
                    long now = System.currentTimeMillis();
                    if ((now - doubleClickTime < 100) && (spacing(pA, doubleClickPos) < 50)) {
                        // 双击
                        doubleClick(pA.x, pA.y);
                        now = 0;
                    }
                    doubleClickPos.set(pA);
                    doubleClickTime = now;
                }
                // Lifting any extra finger ends the gesture, so the remaining finger does not drag
                // until a new down.
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the first two pointers start a two-finger gesture. Fingers under 10 px
                // apart leave the mode unchanged, since the zoom ratio and the angle test both
                // need a usable spacing.
                if (event.getActionIndex() <= 1) {
                    pA.set(event.getX(0), event.getY(0));
                    pB.set(event.getX(1), event.getY(1));
                    midPoint.set((pA.x + pB.x) / 2, (pA.y + pB.y) / 2);
                    oldDist = spacing(pA, pB);
                    savedMatrix.set(matrix);
                    if (oldDist > 10f) {
                        mode = ZOOM_OR_ROTATE;
                    }
                }
                break;
        }

        // The border colour, mask and warning icon may change with any event, so a redraw is
        // scheduled each time.
        ViewCompat.postInvalidateOnAnimation(this);

        return isclick;
    }

    /**
     * 判断是拖动才设置边框显示
     *
     * @param event
     */
    public void isShowFrame(MotionEvent event) {

        float valueX = event.getX();
        float valueY = event.getY();
        int vW = this.getWidth();
        int vH = this.getHeight();

        // Coordinates are view-relative, so anything below 0 or beyond the width or height means
        // the finger has left the view.
        if (valueX < 0 || valueX > vW || valueY < 0 || valueY > vH) {
            if (onClick != null) {
                onClick.startDrag(event);

            }
        }
    }

    /**
     * 缩小预览显示图片
     */
    public void setFloat() {
        // Keeps the live transform in tempMatrix and fits the whole image inside the frame for a
        // preview before hiding. fit also publishes this fitted state through afterChange.
        if (getVisibility() == VISIBLE) {
            tempMatrix.set(matrix);
            fit(false);
            setBorderColor(false);
            setVisibility(INVISIBLE);
        }
    }

    /**
     * 保存图片的偏移量数据
     */
    public void afterChange() {
        // Nothing is published until both data and imgBox are set.
        if (data != null && imgBox != null) {
            //图片宽高缩放比例
            CoordinateFloatData imageData = getImageData();
            // Sizes are turned from view pixels into box units through the ratio to the view size.
            // For example, a mapped width of 1200 in a 1080 px view with a box 2000 wide gives
            // 1.111 and 2222.
            float widthChange = imageData.getWidth() * 1.0f / getWidth();
            float changedWidth = imgBox.getWidth() * widthChange;
            imageData.setWidth(changedWidth);

            float heightChange = imageData.getHeight() * 1.0f / getHeight();
            float changedHeight = imgBox.getHeight() * heightChange;
            imageData.setHeight(changedHeight);

            float x_size = imageData.getX() * 1.0f;
            float y_size = imageData.getY() * 1.0f;
            // Offsets relative to the frame are scaled by initScale, which callers set through
            // setInitScale.
            float changedX = x_size * getInitScale();
            imageData.setX(changedX);

            float changedY = y_size * getInitScale();
            imageData.setY(changedY);

            int rotation = rotationValue + originalRotation;
            // Only a sum of exactly 360 is folded to 0.
            if (rotation == 360) {
                rotation = 0;
            }
            imageData.setRotation(rotation);

            // The local data is what onSizeChanged reads back: the scale factors feed scaleInit,
            // and offsets divided by the frame size feed translateInit.
            CoordinateFloatData localImageData = getFocusData(rotation);//本地数据初始化
            localImageData.setCurrentHorizontalScale(widthChange);//当前的横向缩放比例更新
            localImageData.setCurrentVerticalScale(heightChange);//当前的竖向缩放比例更新
            localImageData.setxSize(x_size/mFocusWidth);
            localImageData.setySize(y_size/mFocusHeight);
            data.setLocalData(localImageData);//本地图片的缩放、平移、旋转、大小数据
            data.setUploadData(imageData);//实际上传的图片的数据
            // A clone of data, not data itself, is passed to the listener.
            ImageBeanData bookImageBeanData = ((ImageBeanData) data.clone());
            if (onClick != null)
                onClick.saveImageStatue(bookImageBeanData);

        }
    }


    private void showSureDialog(String message) {
        MyCustomDialogManager.showMCD1(context, message);
    }


    /**
     * 根据旋转角度更新旋转后的图片宽高
     *
     * @param angleNow 0 90 180 270
     */
    public void setRotate(int angleNow) {
        // Rounds the angle to the nearest quarter turn with floor((rad + π/4) / (π/2)). For
        // example, 90 gives 1.5, so 1; 270 gives 3.5, so 3; 360 gives 4.5, so 4, which becomes 0.
        // Odd turns swap the current rotated size; even turns reset it to the intrinsic size.
        int angle = (int) Math.floor(((angleNow * Math.PI / 180 + Math.PI / 4) / (Math.PI / 2)));
        if (angle == 4) angle = 0;
        if (angle == 1 || angle == 3) {
            int mRotateTemp = mRotatedImageWidth;
            mRotatedImageWidth = mRotatedImageHeight;
            mRotatedImageHeight = mRotateTemp;
        } else {
            mRotatedImageWidth = mImageWidth;
            mRotatedImageHeight = mImageHeight;
        }
    }


    public void rotateImage(int rotate) {

        // The angle builds up across calls, and only exactly 360 is folded to 0.
        rotationValue = rotationValue + rotate;//角度叠加
        if (rotationValue == 360) {
            rotationValue = 0;
        }
        setRotate(rotationValue);
        matrix.set(savedMatrix);
        // The turn is 90 degrees about the frame centre, which is clockwise on screen because y
        // grows downward.
        matrix.postRotate(90, mFocusMidPoint.x, mFocusMidPoint.y);
        float[] values = new float[9];
        matrix.getValues(values);
        // For a uniform scale s combined with a quarter-turn rotation, one of MSCALE_X or MSKEW_X
        // is ±s and the other is 0, so the sum of their absolute values recovers s.
        float v = Math.abs(values[0]) + Math.abs(values[1]);
        float smallScale = getScale(mRotatedImageWidth, mRotatedImageHeight, mFocusWidth, mFocusHeight, true);
        // Multiplying by smallScale / v sets the scale to the cover scale for the rotated size.
        // For example, 800x1200 against a 500x500 frame gives 0.625. The scale is about the
        // origin, so fixTranslation realigns the image.
        matrix.postScale(smallScale / v, smallScale / v);
        fixTranslation(); // 固定位置
        setImageMatrix(matrix);
        ViewCompat.postInvalidateOnAnimation(this);
        savedMatrix.set(matrix);
        afterChange();
    }

    /**
     * 图片过大修复到最大分辨率
     * 图片过小修复到最小分辨率
     */
    public void fixScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        float v = Math.abs(values[0]) + Math.abs(values[1]);

        // With false, getScale takes the smaller ratio, so the image may shrink until it fits
        // inside the frame. For example, 2000x1000 against 500x500 gives a floor of 0.25, and a
        // current 0.2 is raised by 1.25.
        float smallScale = getScale(mRotatedImageWidth, mRotatedImageHeight, mFocusWidth, mFocusHeight, false);
        if (v < smallScale) {
            matrix.postScale(smallScale / v, smallScale / v);
        } else if (v > mMaxScale) {
            matrix.postScale(mMaxScale / v, mMaxScale / v);
        }
    }

    /**
     * 图片移动的控制处理，无法移动的太过
     */
    public void fixTranslation() {
        // Uses the mapped bounds of the full image. On each axis where the image is wider than the
        // frame, any gap at a frame edge is closed. On an axis where it is not wider, it is
        // centred on the frame instead. For example, with a frame spanning x from 290 to 790 and
        // an image from 300 to 1100, deltaX is -10.
        RectF rect = new RectF(0, 0, mImageWidth, mImageHeight);
        matrix.mapRect(rect);

        float height = rect.height();
        float width = rect.width();

        float deltaX = 0, deltaY = 0;

        if (width > mFocusRect.width() && height > mFocusRect.height()) {
            if (rect.left > mFocusRect.left) {
                deltaX = -rect.left + mFocusRect.left;
            } else if (rect.right < mFocusRect.right) {
                deltaX = -rect.right + mFocusRect.right;
            }

            if (rect.top > mFocusRect.top) {
                deltaY = -rect.top + mFocusRect.top;
            } else if (rect.bottom < mFocusRect.bottom) {
                deltaY = -rect.bottom + mFocusRect.bottom;
            }
        } else {
            if (width > mFocusRect.width() && height <= mFocusRect.height()) {
                if (rect.left > mFocusRect.left) {
                    deltaX = -rect.left + mFocusRect.left;
                } else if (rect.right < mFocusRect.right) {
                    deltaX = -rect.right + mFocusRect.right;
                }
                deltaY = mFocusRect.centerY() - rect.centerY();
            } else if (width <= mFocusRect.width() && height > mFocusRect.height()) {
                if (rect.top > mFocusRect.top) {
                    deltaY = -rect.top + mFocusRect.top;
                } else if (rect.bottom < mFocusRect.bottom) {
                    deltaY = -rect.bottom + mFocusRect.bottom;
                }
                deltaX = mFocusRect.centerX() - rect.centerX();
            } else {
                deltaX = mFocusRect.centerX() - rect.centerX();
                deltaY = mFocusRect.centerY() - rect.centerY();
            }
        }

        matrix.postTranslate(deltaX, deltaY);
    }

    private float maxPostScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        float curScale = Math.abs(values[0]) + Math.abs(values[1]);
        // The factor still available before the ceiling. Above the ceiling it is below 1, so a
        // zoom there shrinks the image.
        return mMaxScale / curScale;

    }

    /**
     * 获得 view 中两点之间的距离
     */
    private float spacing(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        // Straight-line distance in view pixels.
        return (float) Math.sqrt(x * x + y * y);
    }

    private float spacing(PointF pA, PointF pB) {
        return spacing(pA.x, pA.y, pB.x, pB.y);
    }

    // 双击
    private long doubleClickTime = 0;

    private void doubleClick(float x, float y) {
        float[] values = new float[9];
        matrix.getValues(values);
        float curScale = Math.abs(values[0]) + Math.abs(values[1]);
        // wantScale is the contain scale. Below the ceiling, the tap zooms in by that much about
        // the tap point. For example, current 0.5, want 0.25 and ceiling 2 give 0.75, a factor of
        // 1.5. At or above the ceiling, the image drops back to the contain scale and is
        // re-centred.
        float wantScale = getScale(mRotatedImageWidth, mRotatedImageHeight, mFocusWidth, mFocusHeight, false);
        if (curScale < mMaxScale) {
            float clickScale = Math.min(wantScale + curScale, mMaxScale);
            float tScale = clickScale / curScale;
            matrix.postScale(tScale, tScale, x, y);
        } else {
            float tScale = wantScale / curScale;
            matrix.postScale(tScale, tScale, x, y);
            fixTranslation(); // 固定位置
        }
        setImageMatrix(matrix);
    }

    // 根据给定的两个尺寸，等比缩放，返回所需缩放的比例；isForInside为true时取宽高比例中较大者，反之取较小者。
    private float getScale(int w1, int h1, int w2, int h2, boolean isForInside) {
        float scale;
        // Float division, so a zero w1 or h1 yields an infinite ratio rather than an exception.
        float w_scale = (float) w2 / w1;
        float h_scale = (float) h2 / h1;
        if (isForInside) {
            scale = w_scale > h_scale ? w_scale : h_scale;
        } else {
            scale = w_scale < h_scale ? w_scale : h_scale;
        }
        return scale;
    }

    // 获取图片经当前矩阵变换后的区域
    public RectF getImageMatrixRect() {
        // The result is axis-aligned, so after a quarter turn its width is the image's intrinsic
        // height times the scale.
        RectF rect = new RectF();
        if (getDrawable() != null) {
            //rect的两个点表示图片原生的size
            rect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        } else {
            rect.set(0, 0, mImageWidth, mImageHeight);
        }
        //用当前矩阵映射图片原生尺寸
        matrix.mapRect(rect);
        return rect;
    }

    // 设置截取框的宽
    public void setFocusWidth(int width) {
        // mFocusRect is recomputed only in initImage, so a new width affects the drawn frame and
        // clamping only after the next size change.
        mFocusWidth = width;
    }

    // 获取截取框的宽
    public int getFocusWidth() {
        return mFocusWidth;
    }

    // 设置截取框的高
    public void setFocusHeight(int height) {
        mFocusHeight = height;
    }

    // 获取截取框的高
    public int getFocusHeight() {
        return mFocusHeight;
    }

    /**
     * 恢复历史的图片矩阵
     *
     * @param matrix
     */
    public void setMatrixRect(float[] matrix) {
        // Replaces the working matrix object with one built from nine values in Matrix.setValues
        // order and makes it the baseline. No clamping is applied.
        this.matrix = new Matrix();
        this.matrix.setValues(matrix);
        setImageMatrix(this.matrix);
        savedMatrix.set(this.matrix);
    }

    // 获取遮罩层颜色
    public int getMaskColor() {
        return mMaskColor;
    }

    // 设置遮罩层颜色
    public void setMaskColor(int color) {
        mMaskColor = color;
        invalidate();
    }

    // 获取截取框颜色
    public int getFocusColor() {
        return mBorderColor;
    }

    // 设置截取框颜色
    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    // 获取边框宽度
    public float getBorderWidth() {
        return mBorderWidth;
    }

    // 设置边框宽度
    public void setBorderWidth(int width) {
        mBorderWidth = width;
        invalidate();
    }

    // 设置截取框的样式
    public void setFocusStyle(Style style) {
        // A switch to CIRCLE does not square the frame until initImage runs; until then onDraw
        // draws a circle with a radius of half the shorter side.
        mStyle = style;
        invalidate();
    }

    // 获取截取框的样式
    public Style getFocusStyle() {
        return mStyle;
    }

    // 获取 Matrix
    public Matrix getSavedMatrix() {
        // Returns the working matrix itself, so changes made by the caller alter the live
        // transform the next time it is applied.
        return matrix;
    }

    // 获取imageData的数据
    public CoordinateFloatData getImageData() {
        // x and y are the image's top-left relative to the frame's top-left in view pixels; they
        // are zero or negative while the image covers the frame's top-left corner.
        CoordinateFloatData imageData = new CoordinateFloatData();

        RectF rect = getImageMatrixRect();
        float x = rect.left - mFocusRect.left;
        float y = rect.top - mFocusRect.top;
        float width = rect.width();
        float height = rect.height();

        imageData.setX(x);
        imageData.setY(y);
        imageData.setWidth(width);
        imageData.setHeight(height);

        return imageData;
    }

    // 获取Drawable中的Bitmap
    public Bitmap getBitmap(Drawable drawable) {
        // The cast throws ClassCastException for a drawable that is not a BitmapDrawable.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        return bitmap;
    }


    public CoordinateFloatData getFocusData(int rotation) {
        // The bitmap is rotated by the same angle as the display, so its width lines up with the
        // axis-aligned mapped width.
        Bitmap resizedBitmap = CropRotateUtil.rotate(getBitmap(getDrawable()), rotation);

        RectF rect = getImageMatrixRect();
        // ratio is view pixels per pixel of the bitmap scaled by baseImageScale. For example, a
        // mapped width of 500 over a 2000 px bitmap at base scale 1 gives 0.25. A frame 40 px in
        // from the image's left edge then gives x 160, and a 500 px frame gives width 2000.
        // Results are truncated to int.
        float ratio = rect.width() / (resizedBitmap.getWidth() * data.getBaseImageScale());
        int x = (int) ((mFocusRect.left - rect.left) / ratio);
        int y = (int) ((mFocusRect.top - rect.top) / ratio);
        int width = (int) (mFocusRect.width() / ratio);
        int height = (int) (mFocusRect.height() / ratio);
        //获取剪切完之后，原始的图片上的大小
        CoordinateFloatData imageData = new CoordinateFloatData();
        imageData.setX(x);
        imageData.setY(y);
        imageData.setWidth(width);
        imageData.setHeight(height);
        imageData.setRotation(rotation);
        float[] values = new float[9];
        matrix.getValues(values);
        imageData.setMatrixValue(values);


        return imageData;

    }


    public void recycleImage() {
        RecycleUtils.releaseImageViewResouce(this);
    }

    // 截取框的样式
    public enum Style {
        /**
         * RECTANGLE shades outside the frame rectangle, and CIRCLE shades outside a circle of half
         * the shorter frame side. The ordinals match the focusStyle attribute's index into styles.
         */
        RECTANGLE,
        CIRCLE
    }

}
