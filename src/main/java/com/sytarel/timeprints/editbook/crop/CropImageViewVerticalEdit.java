package com.sytarel.timeprints.editbook.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.sytarel.timeprints.editbook.crop.CoordinateData.CoordinateFloatData;

/**
 * Crop view of the vertical photo editor (EditPhotoVerticalActivity): the editor form of the
 * book-page crop view ({@link CropImageView}), which can also restore a photo's saved crop with
 * {@link #zoomImg(Bitmap, CoordinateFloatData)}. The saved data places the photo relative to the
 * frame; the frame's top inside this view is given by {@link #setTopMargin(int)}.
 */
public class CropImageViewVerticalEdit extends CropImageView {

    /**
     * Top of the frame in this view; below 0 until set, meaning vertically centred.
     */
    private int topMargin = -1;

    public CropImageViewVerticalEdit(Context context) {
        super(context);
    }

    public CropImageViewVerticalEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageViewVerticalEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Top of the frame inside this view, as the screen centred it: (area height - frame height) / 2.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Drops the previous photo's zoom, pan and turn before another photo is shown.
     */
    public void reset() {
        clearTransform();
    }

    /**
     * Shows the picture as it was saved: turned, scaled and moved as the photo's local crop data
     * (localData of ImageBeanData) says. The bitmap must already be set.
     */
    public void zoomImg(Bitmap bitmap, CoordinateFloatData data) {
        clearTransform();
        rotateInit(data);
        scaleInit(bitmap, data);
        // The saved offsets count from the frame's corner, translateInit from the view's.
        translateInit(data);
        getSavedMatrix().postTranslate(getWidth() / 2 - getFocusWidth() / 2, getFrameTop());
        float[] values = new float[9];
        getSavedMatrix().getValues(values);
        setMatrixRect(values);
        invalidate();
    }

    /**
     * Fits the picture to cover the frame.
     */
    public void fit() {
        fit(true);
    }

    private int getFrameTop() {
        return topMargin >= 0 ? topMargin : getHeight() / 2 - getFocusHeight() / 2;
    }
}
