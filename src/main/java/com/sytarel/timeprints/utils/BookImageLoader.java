/*
 * Loads book page images into ImageViews through Glide, sized so that full-resolution pictures are
 * not decoded. The first overload records the file's pixel size in the ImageBeanData and picks a
 * downscale by repeated halving. The third overload loads at a fixed given size. The second sizes
 * the decode from the upload dimensions and a scale, then applies the stored rotation. It hands
 * the bitmap to simpleTarget, which cuts out the stored crop rectangle on a ThreadPoolManager
 * worker and posts the result to the main thread.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.crop.CoordinateData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class BookImageLoader {
    private static ImageLoader loader = null;

    /**
     * 按压缩后的尺寸加载图片，并记录图片原始宽高
     */
    public static void showNormal(Context cxt, String url, ImageView imageView, ImageBeanData data) {
        if (url != null && url.contains("http")) {
        } else if (url != null && url.startsWith("file://")) {
        }
        // Only bounds are decoded here, so outWidth and outHeight give the file's pixel size
        // without loading pixels; url is used as a plain file path.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;
        if (data != null) {
            // The recorded size is the full file size, not the downscaled size that Glide will
            // produce.
            data.setImgShowWidth(realWidth);
            data.setImgShowHeight(realHeight);
        }
        //保证图片读进来显示的时候不会越界
        int compressWH = 480;
        int finalCompressSize = 1;
        int compressWidth = realWidth;
        int compressHeight = realHeight;
        // 每轮按累计的压缩倍数缩小
        while (compressWidth > compressWH && compressHeight > compressWH) {
            finalCompressSize *= 2;
            compressWidth /= finalCompressSize;
            compressHeight /= finalCompressSize;
        }

        Glide.with(cxt)
                .load(url)
                .skipMemoryCache(true)
                .override(realWidth / finalCompressSize, realHeight / finalCompressSize)
                .into(imageView);
    }


    /**
     * 按需要显示的区域计算压缩比例读入图片，再按裁剪区域截取后显示
     */
    public static void showNormal(Context cxt, String url, ImageView imageView, ImageSize imageSize, ImageBeanData data, float fScale) {
        if (url != null && url.contains("http")) {
        } else if (url != null && url.startsWith("file://")) {
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        // A zero height means the file's bounds could not be read, and the method then returns
        // without touching the view.
        if (options.outHeight == 0)
            return;

        // Swapping for EXIF orientation here makes both the sample size and the override use the
        // image's displayed width and height.
        options = BitmapUtils.getImageOrientation(url, options);
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(MyApplication.getContext()).asBitmap().load(url);

        //需要读进来实际想要显示的大小，而不是原图
        int needWidth = (int) (data.getUploadData().getWidth() / fScale);
        int needHeight = (int) (data.getUploadData().getHeight() / fScale);


        //计算需要压缩大小
        int finalCompressSize = BitmapUtils.calculateInSampleSize(options, needWidth, needHeight);

        requestBuilder.override(realWidth / finalCompressSize, realHeight / finalCompressSize);

        requestBuilder
                .error(R.drawable.placeholder)
                .transform(new RotateTransformation(cxt, data.getLocalData() == null ? 0 : data.getLocalData().getRotation()))
                .into(new simpleTarget(data, imageView, imageSize, finalCompressSize));

    }

    /**
     * Loads at exactly the given ImageSize, cached on disk in all forms but not in memory, and
     * fades in over 300 ms.
     */
    public static void showNormal(Context cxt, String url, ImageView imageView, ImageSize imageSize) {
        if (url != null && url.contains("http")) {
        } else if (url != null && url.startsWith("file://")) {
        }

        Glide.with(cxt).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .override(imageSize.getWidth(), imageSize.getHeight())
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView);
    }

    /**
     * Glide target that shows only the cropped part of the decoded, rotated bitmap. scaleSize is
     * the sample factor used for the decode, and st refers to the target itself.
     */
    static class simpleTarget extends SimpleTarget<Bitmap> {

        ImageBeanData data;
        ImageView imageView;
        ImageSize imageSize;
        int scaleSize;
        simpleTarget st;

        public simpleTarget(ImageBeanData data, ImageView imageView, ImageSize imageSize,
                            int scaleSize) {
            this.data = data;
            this.imageView = imageView;
            this.imageSize = imageSize;
            this.scaleSize = scaleSize;
            this.st = this;
        }

        @Override
        public void onResourceReady(Bitmap resource,
                                    Transition<? super Bitmap> transition) {
            // The crop and redraw run on a worker thread, and only setImageBitmap is posted back,
            // since views must be changed on the main thread.
            ThreadPoolManager.execute(new Runnable() {
                @Override
                public void run() {

                    CoordinateData.CoordinateFloatData cropData = data.getLocalData();
                    // Without crop data nothing is drawn, and the view keeps its previous content.
                    if (cropData == null) {
                        return;
                    }

                    //实际占的坐标
                    float left = cropData.getX() / scaleSize;
                    float top = cropData.getY() / scaleSize;
                    float width = cropData.getWidth() / scaleSize;
                    float height = cropData.getHeight() / scaleSize;

                    // The show size is overwritten with the decoded bitmap's size, which then
                    // serves as the bounds for clamping.
                    data.setImgShowWidth(resource.getWidth());
                    data.setImgShowHeight(resource.getHeight());
                    float realWidth = data.getImgShowWidth();
                    float realHeight = data.getImgShowHeight();

                    if (imageSize != null) {
                        // Both ratios compare the show size with values just read from it, so for
                        // a non-empty bitmap scale is 1 and the crop keeps its mapped coordinates.
                        float scale = Math.max(data.getImgShowWidth() * 1.0f / realWidth, data.getImgShowHeight() * 1.0f / realHeight);
                        if (scale == 0) {
                            scale = data.getWidth() * 1.0f / realWidth;
                        }
                        left = (left * 1.0f / scale);
                        top = (top * 1.0f / scale);
                        width = width * 1.0f / scale;
                        height = height * 1.0f / scale;
                    } else {
                        data.setImgShowWidth(realWidth);
                        data.setImgShowHeight(realHeight);

                    }

                    // Clamps the crop to the bitmap horizontally, and top and height follow the
                    // same rule below. Example with width 1000: left -50 and width 300 become left
                    // 0 and width 250, while left 900 and width 300 become width 100.
                    if (left <= 0) {
                        //截图区域左边超出图片，从0开始取，宽度减去超出部分且不超过图片宽
                        width = width + left;
                        if (width > realWidth) {
                            width = realWidth;
                        }
                        left = 0;
                    } else {
                        //截图区域右边超出图片的话，取到图片右边为止
                        if (left + width > realWidth) {
                            width = realWidth - left;
                        }
                    }

                    //top

                    if (top <= 0) {
                        height = height + top;
                        if (height > realHeight) {
                            height = realHeight;
                        }
                        top = 0;
                    } else {
                        if (top + height > realHeight) {
                            height = realHeight - top;
                        }
                    }
                    int compressWH = 400;
                    int finalCompressSize = 1;
                    float compressWidth = width;
                    float compressHeight = height;
                    // 每轮按累计的压缩倍数缩小
                    while (compressWidth > compressWH && compressHeight > compressWH) {
                        finalCompressSize *= 2;
                        compressWidth /= finalCompressSize;
                        compressHeight /= finalCompressSize;
                    }

                    try {
                        // The source rectangle is in decoded-bitmap pixels, and drawBitmap scales
                        // it into the smaller destination.
                        Rect rect = new Rect((int) left, (int) top, (int) (left + width),
                                (int) (top + height));
                        //根据指定的宽高合成bitmap
                        final Bitmap result = Bitmap.createBitmap((int) (width / finalCompressSize),
                                (int) (height / finalCompressSize), Bitmap.Config.RGB_565);

                        Canvas mCanvas = new Canvas(result);
                        RectF mRectF = new RectF(0, 0, width / finalCompressSize, height / finalCompressSize);
                        mCanvas.drawBitmap(resource, rect, mRectF, null);
                        ThreadPoolManager.getMainHandler().post(new Runnable() {

                            @Override
                            public void run() {
                                imageView.setImageBitmap(result);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
