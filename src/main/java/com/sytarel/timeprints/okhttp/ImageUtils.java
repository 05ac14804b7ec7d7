package com.sytarel.timeprints.okhttp;

import android.graphics.Bitmap;

public class ImageUtils {

    /**
     * Scales the bitmap down, keeping its aspect ratio, so that it fits in pixelW x pixelH. A
     * bitmap that already fits is returned as it is. A null bitmap gives null.
     */
    public static Bitmap ratio(Bitmap image, float pixelW, float pixelH) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        float scale = Math.min(pixelW / width, pixelH / height);
        if (scale >= 1f) {
            return image;
        }
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }
}
