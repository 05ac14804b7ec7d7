package com.sytarel.timeprints.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RecycleUtils {

    /**
     * Detaches the image from the view so its bitmap can be collected. The bitmap itself is not
     * recycled, since it may be shared (Glide's pool, the resource cache).
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(null);
    }

    /**
     * Detaches the image and recycles its bitmap at once. Only for bitmaps the view alone uses
     * (guide images, bitmaps decoded for this view).
     */
    public static void forceReleaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
