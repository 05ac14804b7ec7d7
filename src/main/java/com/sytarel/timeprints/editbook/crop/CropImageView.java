package com.sytarel.timeprints.editbook.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;

/**
 * Full-screen photo editor form of {@link CropImageViewVertical}: the same frame, gestures, fitting,
 * quarter turns and crop data, used by an editor screen instead of inside a book page. Differences:
 * <ul>
 * <li>the frame (focus size set by the screen, centred in the view) is laid out whenever a new
 * bitmap is set, and the picture starts fitted to cover it;</li>
 * <li>the frame and the dimmed surround always show;</li>
 * <li>{@link #rotateImage(int)} takes the total angle the screen counts, not a step;</li>
 * <li>nothing is reported on each change: the screen reads {@link #getImageData()} and
 * {@link #getFocusData(int)} when the user confirms.</li>
 * </ul>
 * The crop data is in pixels of the original photo. Its size comes from
 * {@link #setImageRectScale(float, float)} (the photo's size at the frame's scale) together with the
 * image box and the frame size.
 */
public class CropImageView extends CropImageViewVertical {

    private static final float[] IDENTITY = {1, 0, 0, 0, 1, 0, 0, 0, 1};
    private static final int DEFAULT_MASK_COLOR = 0x99000000;

    /**
     * Describes the picture shown: its size and how much smaller than the photo it was loaded.
     */
    private final ImageBeanData shownImage = new ImageBeanData();
    private ImageBox imageBox;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setData(shownImage);
        if (getMaskColor() == 0) {
            setMaskColor(DEFAULT_MASK_COLOR);
        }
        setBorderColor(true);
    }

    @Override
    public void setImageBox(ImageBox imgBox) {
        super.setImageBox(imgBox);
        this.imageBox = imgBox;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null && getWidth() > 0) {
            initFrame();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Without a picture there is nothing to lay out yet; setImageBitmap does it.
        if (getDrawable() instanceof BitmapDrawable) {
            initFrame();
        }
    }

    /**
     * Lays the frame out for the current picture and fits the picture to cover it, starting from
     * no zoom, pan or turn.
     */
    protected void initFrame() {
        clearTransform();
        // The shared initialisation: measures the picture, centres the frame, fits the picture.
        super.onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        setRotate(0);
        shownImage.setBaseImageScale(getBaseImageScale(getBitmap(getDrawable())));
    }

    /**
     * Forgets zoom, pan and turn of the picture shown so far.
     */
    protected void clearTransform() {
        setMatrixRect(IDENTITY);
        rotationValue = 0;
        originalRotation = 0;
        setRotate(0);
    }

    /**
     * Photo pixels per pixel of the loaded bitmap; 1 while the photo's size is unknown.
     */
    private float getBaseImageScale(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || imageBox == null || getFocusWidth() == 0
                || baseImageWidth == 0) {
            return 1f;
        }
        // baseImageWidth is the photo's width at the frame's scale (box width / frame width).
        float photoWidth = baseImageWidth * imageBox.getWidth() / getFocusWidth();
        return photoWidth / bitmap.getWidth();
    }

    /**
     * Turns the picture to the given total angle (0, 90, 180 or 270) in quarter turns clockwise.
     */
    @Override
    public void rotateImage(int rotation) {
        int steps = ((rotation - rotationValue) % 360 + 360) % 360 / 90;
        for (int i = 0; i < steps; i++) {
            super.rotateImage(90);
        }
    }

    /**
     * Fits the picture, turned to rotation, to cover the frame.
     */
    public void fit(int rotation) {
        rotateImage(rotation);
        fit(true);
    }

    /**
     * The editor always shows its frame.
     */
    @Override
    public void setBorderColor(boolean isYellow) {
        super.setBorderColor(true);
    }

    /**
     * The screen reads the crop data itself when the user confirms.
     */
    @Override
    public void afterChange() {
    }
}
