/*
 * Wraps Glide image loading behind one eagerly created singleton, so callers pick a loading preset
 * by method instead of building requests. Each method starts a request from
 * MyApplication.getContext(), which ties it to the application rather than to an activity's
 * lifecycle. It then sets the source (a URL string or a drawable resource id), the placeholder and
 * error drawables and any sizing or shape transform, and hands the result to an ImageView or a
 * SimpleTarget. Every method but loadPhotoFile caches with DiskCacheStrategy.ALL and calls
 * dontAnimate. The class keeps no state besides the instance, so calls do not depend on each other
 * or on their order.
 */
package com.sytarel.timeprints.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;

import java.io.File;

public class PhotoManager {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final PhotoManager ourInstance = new PhotoManager();

    public static PhotoManager getInstance() {
        return ourInstance;
    }

    private PhotoManager() {
    }

    /**
     * errResId is shown both while loading and when the load fails.
     */
    public void loadPhoto(String url, ImageView imageView, int errResId) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .placeholder(errResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errResId)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Like the three-argument loadPhoto, but bg_default_book is fixed as both the loading and the
     * failure image.
     */
    public void loadNormalPhoto(String url, ImageView imageView) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .placeholder(R.drawable.bg_default_book)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 网络圆形
     */
    public void loadClirlcPhoto(String url, ImageView imageView, int errResId) {
        // No placeholder is set, so the view keeps what it showed until the circle-cropped image
        // or errResId arrives; the shape comes from GlideCircleTransform applied as a bitmap
        // transform.
        Glide.with(MyApplication.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errResId)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(MyApplication.getContext())))
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url
     * @param imageView
     */
    public void loadPhoto(String url, ImageView imageView) {
        // Unlike the three-argument overload there is no placeholder; only a failed load shows
        // bg_default_book.
        Glide.with(MyApplication.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载资源图片
     *
     * @param res
     * @param imageView
     */
    public void loadPhoto(int res, ImageView imageView) {
        // res is a drawable resource id, loaded through Glide so caching and the error fallback
        // work as they do for URLs.
        Glide.with(MyApplication.getContext())
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Only fetches the source into Glide's cache and delivers the cached File to treeView; nothing
     * is decoded or displayed, and no disk strategy or error image is set here.
     */
    public void loadPhotoFile(String url, SimpleTarget<File> treeView) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .downloadOnly(treeView);
    }

    /**
     * partRes is used as the placeholder and defaultRes as the error image.
     */
    public void loadPhoto(String url, ImageView imageView, int partRes, int defaultRes) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .placeholder(partRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(defaultRes)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * override makes Glide decode at defaultW by defaultH pixels instead of the view's size;
     * partRes is both placeholder and error image, so a failed load looks the same as one still in
     * progress.
     */
    public void loadPhoto(String url, ImageView imageView, int partRes, int defaultW, int defaultH) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .override(defaultW, defaultH)
                .placeholder(partRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(partRes)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * default_photo is both placeholder and error image; the rounded shape comes from
     * GlideRoundTransform built with the value 10.
     */
    public void loadRoundPhoto(String url, ImageView imageView, int default_photo) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .placeholder(default_photo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10)))
                .error(default_photo)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载资源图片
     *
     * @param res
     * @param imageView
     * @param holderDef
     */
    public void loadPhoto(int res, ImageView imageView, int holderDef) {
        Glide.with(MyApplication.getContext())
                .load(res)
                .placeholder(holderDef)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(holderDef)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Decodes to a Bitmap and passes it to simpleTarget instead of a view; the placeholder and
     * error drawables also go to the target's callbacks.
     */
    public void loadPhoto(String url, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(MyApplication.getContext())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.bg_default_book)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(simpleTarget);
    }

    /**
     * skipMemoryCache(true) makes each call decode from the disk cache or the network instead of
     * reusing a bitmap held in memory.
     */
    public void loadPhotoSkipMemoryCache(String cover, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(MyApplication.getContext())
                .asBitmap()
                .load(cover)
                .placeholder(R.drawable.bg_default_book)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(simpleTarget);
    }

    /**
     * Bitmap decoded at width by height pixels; there is no placeholder, only the failure
     * drawable.
     */
    public void loadPhoto(String url, int width, int height, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(MyApplication.getContext())
                .asBitmap()
                .load(url)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(simpleTarget);
    }

    /**
     * fitCenter scales the whole image to fit inside the view while keeping its aspect ratio, so
     * nothing is cropped.
     */
    public void loadImageBox(String cover, ImageView wonderfulImage) {
        Glide.with(MyApplication.getContext())
                .load(cover)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default_book)
                .dontAnimate()
                .into(wonderfulImage);
    }
}
