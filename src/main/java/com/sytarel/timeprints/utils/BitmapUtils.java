/*
 * Decodes images from resources or files at a reduced size, and saves bitmaps as JPEG files. Each
 * decode first reads only the image bounds. It passes them to calculateInSampleSize to get a
 * power-of-two reduction for the requested size, then decodes again with that factor on the same
 * Options object. getImageOrientation adjusts those bounds for EXIF rotation, so callers can size
 * against the image as it is displayed.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 根据View(主要是ImageView)的宽和高来获取图片的缩略图
     *
     * @param res
     * @param resId
     * @param reqWidth
     * @param reqHeight
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        // 首先解析图片的尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: decodeResource fills outWidth and outHeight without allocating pixels,
        // and calculateInSampleSize needs those values.
        options.inJustDecodeBounds = true;
        // RGB_565 uses two bytes per pixel and no alpha, and it carries over to the second decode
        // on the same options.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeResource(res, resId, options);

        // 计算inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 使用获取到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);

        return bitmap;
    }

    /**
     * EXIF orientation 6 and 8 mean the stored image is turned a quarter turn, so the bounds are
     * swapped to the width and height as displayed. Other values, or a read failure, leave the
     * options as they came in.
     */
    public static BitmapFactory.Options getImageOrientation(String path, BitmapFactory.Options options) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            if (orientation == 6 || orientation == 8) {
                int temp = options.outWidth;
                options.outWidth = options.outHeight;
                options.outHeight = temp;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return options;
    }

    public static Bitmap decodeBitmap(String url, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //options.inJustDecodeBounds = true表示只读边不读内容
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        // A zero width after the bounds pass means the file could not be read as an image, so
        // nothing is decoded.
        if (options.outWidth == 0) {
            return null;
        }

        float realWidth = options.outWidth;
        float realHeight = options.outHeight;
        System.out.println("真实图片高度：" + realHeight + "宽度:" + realWidth);

        //计算压缩比例，如inSampleSize=4就是宽高都为原来的四分之一，容量就为原来的1/16
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap == null) {
            return null;
        }
        int virtualWidth = bitmap.getWidth();
        int virtualHeight = bitmap.getHeight();
        return bitmap;
    }


    public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {

        // 首先解析图片的尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, options);

        // 计算inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 使用获取到的inSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filename, options);

        return bitmap;
    }

    /**
     * Doubles the factor while half the source, divided by the factor, still reaches the request
     * on both sides. Example: 4000x3000 for a 1000x750 request gives halves of 2000x1500. The test
     * passes at 1 and at 2, then at 4 the height gives 375, so the result is 4 and the decode is
     * 1000x750. A source that exceeds the request on neither side keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 取实际宽高的一半
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 在宽和高都不小于目标宽高的前提下，不断将inSampleSize翻倍
            while (heightRatio / inSampleSize >= reqHeight && widthRatio / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 本方法将图片保存在：sdcard/dearxy下
     *
     * @param context
     * @param bitmap
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Writes into a dearxy folder at the external storage root and creates it if absent.
        // Returns whether JPEG compression at quality 60 succeeded, or false on an I/O error.
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File filedir = new File(filepath);
        if (!filedir.exists()) {
            filedir.mkdir();
        }
        boolean res;
        //防止相同名字覆盖
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(filedir, filename);
        try {
            FileOutputStream fout = new FileOutputStream(file);
            try {
                res = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fout);
                fout.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                fout.close();
            }
            //把文件插入到系统图库
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast asks the system to index the new file so that galleries
            // list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return res;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
