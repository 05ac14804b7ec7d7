package com.sytarel.timeprints.editbook.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns bitmaps for the crop views.
 */
public class CropRotateUtil {

    private CropRotateUtil() {
    }

    /**
     * The bitmap turned clockwise by the given degrees (a quarter turn swaps width and height). A
     * turn of 0 or a full turn returns the same bitmap; otherwise a new one, the source is left as
     * it is.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
