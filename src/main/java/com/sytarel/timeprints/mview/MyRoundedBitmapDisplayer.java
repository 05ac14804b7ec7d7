/*
 * Wraps each loaded bitmap in an androidx RoundedBitmapDrawable with a fixed pixel corner radius
 * and sets it on the target, in place of the library's own rounded displayer.
 */
package com.sytarel.timeprints.mview;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * universal-image-loader的圆角显示器; 圆角半径大于图片边长一半时显示为圆形(椭圆).
 */
public class MyRoundedBitmapDisplayer implements BitmapDisplayer {

    /**
     * The radius in pixels, applied as is whatever the bitmap's size.
     */
    private final int cornerRadius;

    public MyRoundedBitmapDisplayer(int cornerRadiusPixels) {
        this.cornerRadius = cornerRadiusPixels;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(
                imageAware.getWrappedView() != null ? imageAware.getWrappedView().getResources() : null, bitmap);
        drawable.setAntiAlias(true);
        drawable.setCornerRadius(cornerRadius);
        // loadedFrom is not read, so every source of the bitmap is displayed the same way.
        imageAware.setImageDrawable(drawable);
    }
}
