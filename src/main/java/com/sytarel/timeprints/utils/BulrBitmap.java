/*
 * Makes a blurred background bitmap. The source is shrunk by SCALE and copied into a mutable
 * ARGB_8888 bitmap. boxBlur then runs over its pixel array, passing the data back and forth
 * between two int arrays so each pass reads one and writes the other. The result stays at the
 * reduced size.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A soft blur for backgrounds (the personal page header): the bitmap is shrunk, box-blurred
 * twice in each direction and returned small; the ImageView scales it up.
 */
public class BulrBitmap {

    /**
     * With 8, a 1080 by 1920 photo becomes 135 by 240, so the blur works on 1/64 of the pixels.
     */
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    public static Bitmap blur(Context context, Bitmap source) {
        // Math.max keeps at least one pixel for sources narrower or shorter than SCALE, so a 5 px
        // wide source gives width 1 instead of 0.
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // The copy is mutable, which setPixels needs.
        Bitmap out = small.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        int[] tmp = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels, so
        // the final result is always in pixels.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, tmp, width, height, true);
            boxBlur(tmp, pixels, width, height, false);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Averages each pixel with its RADIUS neighbours along rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count varies: with RADIUS 4, i = 0
                // averages 5 samples and a middle pixel 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
