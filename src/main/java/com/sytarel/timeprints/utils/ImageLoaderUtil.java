/*
 * Loads images into views through two libraries: Universal Image Loader (UIL) for the rounded,
 * head and profile-background images, and Glide for normal pictures, banners and the crop frames.
 * Every UIL call goes through getImageLoader, which sets up the shared loader on first use, and
 * then picks one of the DisplayImageOptions builders for placeholders, caching and shape. Glide
 * calls that take a LoadCompleteListener deliver the bitmap to a Simple target, which passes it to
 * the listener instead of setting it on the view. The crop-frame loaders shrink local files toward
 * the frame's focus size and record that scale on the ImageBeanData.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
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
import com.sytarel.timeprints.editbook.crop.CropImageViewVertical;
import com.sytarel.timeprints.editbook.crop.CropImageViewVerticalEdit;
import com.sytarel.timeprints.mview.MyRoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtil {
	/**
	 * Shared UIL instance, null until getImageLoader first runs.
	 */
	private static ImageLoader loader;

	/**
	 * On the first call this fetches the UIL singleton and initialises it with the application
	 * context, one loading thread and one cached size per image in memory; later calls return the
	 * same instance. Every UIL display in this class goes through here, so init always happens
	 * before displayImage.
	 */
	public static ImageLoader getImageLoader() {
		if (loader == null) {
			loader = ImageLoader.getInstance();
			Context context = MyApplication.getContext();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					context).threadPoolSize(1)
					.denyCacheImageMultipleSizesInMemory().build();
			loader.init(config);
		}
		return loader;
	}

	/**
	 * Uses the head-circle drawable while loading, for an empty URI and on failure, caches in
	 * memory and on disk, and draws through MyRoundedBitmapDisplayer.
	 */
	private static DisplayImageOptions getRoundedDisplayOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.head_circle) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.head_circle) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.head_circle) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.displayer(new MyRoundedBitmapDisplayer(360)).build(); // 构建完成
		return options;
	}

	/**
	 * Uses one placeholder for all three states and applies EXIF rotation; memory caching is off,
	 * so each display decodes again from the disk cache.
	 */
	private static DisplayImageOptions getNormalDisplayOptions(int placeResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(placeResId) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(placeResId) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(placeResId) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new SimpleBitmapDisplayer()).build(); // 构建完成
		return options;
	}

	/**
	 * Has no placeholders, so the view keeps its current content until the image arrives or the
	 * load fails.
	 */
	public static DisplayImageOptions getNormalWithOutDefaultDisplayOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new SimpleBitmapDisplayer()).build(); // 构建完成
		return options;
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves each bitmap's
	 * memory; the config is set both in the decoding options and through bitmapConfig.
	 */
	public static DisplayImageOptions getNormalARGB565DisplayOptions(int resId) {
		// 设置图片的解码类型
		BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		// 设置图片的解码配置
		decodingOptions.inSampleSize = 32;
		decodingOptions.inPreferredConfig = Config.RGB_565;
		decodingOptions.inPurgeable = true;
		decodingOptions.inInputShareable = true;
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(resId) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(resId) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(resId) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.decodingOptions(decodingOptions) // 图片设置解码配置 RGB_565
				.bitmapConfig(Config.RGB_565)
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new SimpleBitmapDisplayer()).build(); // 构建完成
		return options;
	}

	/**
	 * Uses the same decoding setup as getNormalARGB565DisplayOptions; only the displayer differs,
	 * a MyRoundedBitmapDisplayer in place of the plain one.
	 */
	public static DisplayImageOptions getOvalRectNormalARGB565DisplayOptions(
			int resId) {
		// 设置图片的解码类型
		BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		// 设置图片的解码配置
		decodingOptions.inSampleSize = 32;
		decodingOptions.inPreferredConfig = Config.RGB_565;
		decodingOptions.inPurgeable = true;
		decodingOptions.inInputShareable = true;
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(resId) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(resId) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(resId) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.decodingOptions(decodingOptions) // 图片设置解码配置 RGB_565
				.bitmapConfig(Config.RGB_565)
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new MyRoundedBitmapDisplayer(20)).build(); // 构建完成
		return options;
	}

	public static void showRounded(String path, ImageView imageView) {
		ImageLoader imageLoader = ImageLoaderUtil.getImageLoader();
		imageLoader.displayImage(path, imageView, getRoundedDisplayOptions());
	}

	public static void showNormal(Context ctx, String url, final ImageView iv) {
        if (url!=null&&!url.contains("http")&&!url.startsWith("file://")){
        }
		// Shows the placeholder while loading and on error, keeps the image in Glide's disk cache,
		// and cross-fades over 300 ms when it arrives.
		Glide.with(ctx).load(url).placeholder(R.drawable.placeholder).
                error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade(300)).into(iv);
	}

	public static void showHead(String path, ImageView imageView) {
        if (path!=null&&!path.contains("http")&&!path.startsWith("file://")){
            path="file://"+path;
        }
		ImageLoader imageLoader = ImageLoaderUtil.getImageLoader();
		imageLoader
				.displayImage(
						path,
						imageView,
						getOvalRectNormalARGB565DisplayOptions(R.drawable.head));
	}

	public static void showBanner(Context context, String url, ImageView iv,
			int width, int height) {
        if (url!=null&&!url.contains("http")&&!url.startsWith("file://")){
        }
        // Skips the memory cache but keeps disk caching, crops the image to fill the view and
        // turns off Glide's default animation; the default book drawable covers both loading and
        // failure.
        Glide.with(context).load(url).error(R.drawable.bg_default_book)
                .placeholder(R.drawable.bg_default_book).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontAnimate().into(iv);
	}

	public static void showBanner(Context context, int id, ImageView iv,
			int width, int height) {
		// Loads a drawable resource id with the same settings but sets no placeholder, so the
		// default book image shows only on error.
		Glide.with(context).load(id).error(R.drawable.bg_default_book).skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop().dontAnimate().into(iv);
	}

    public static void showNormal(Context ctx, String url, final ImageView iv, final LoadCompleteListener listener) {
        if (url==null||url.contains("http")||url.startsWith("file://")) {
            Glide.with(ctx).asBitmap().load(url).error(R.drawable.placeholder).into(new Simple(iv,listener));
        }else{
            Glide.with(MyApplication.getContext()).asBitmap().load(url).error(R.drawable.placeholder).into(new Simple(iv,listener));
        }
    }

    /**
     * Only delivers a ready bitmap or a failure to the listener, together with the view; it never sets the
     * bitmap on the view itself. The listener must not be null.
     */
    static class Simple extends SimpleTarget<Bitmap> {
        private ImageView imageView;
        private LoadCompleteListener listener;

        public Simple(ImageView imageView, LoadCompleteListener listener) {
            this.imageView = imageView;
            this.listener = listener;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            listener.onLoadingComplete(imageView, bitmap);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            // Passes null as the URI because the target does not hold it.
            listener.onLoadingFailed(null, imageView);
        }
    }

    public static void showNormalImage(Context ctx, String url, CropImageViewVertical iv, ImageBeanData data, final LoadCompleteListener listener) {
        if (url==null||url.contains("http")||url.startsWith("file://")) {
            Glide.with(ctx).asBitmap().load(url).error(R.drawable.placeholder)
                    .transform(new RotateTransformation(ctx,data.getLocalData().getRotation())).into(new Simple(iv,listener));
        }else{
            // 1 往裁剪框上显示图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds, which fills outWidth and outHeight without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            //文件无法解码时直接返回
            if (options.outHeight==0){
                // The listener is told the load failed.
                listener.onLoadingFailed(url, iv);
                return;
            }
            // The options returned by BitmapUtils.getImageOrientation supply the outWidth and
            // outHeight used below for the override size.
            options = BitmapUtils.getImageOrientation(url, options);
            int width = options.outWidth;
            int height = options.outHeight;
            //按裁剪框尺寸缩小后加载
            RequestBuilder<Bitmap> requestBuilder = Glide.with(MyApplication.getContext()).asBitmap().load(url);
            // The sample size comes from the image bounds and the crop frame's focus size.
            // Dividing both sides by it keeps the aspect ratio: for example, 4000x3000 with a
            // factor of 4 is requested at 1000x750.
            int outsampleSize = BitmapUtils.calculateInSampleSize(options, iv.getFocusWidth(), iv.getFocusHeight());
            requestBuilder.override(width/outsampleSize,height/outsampleSize);
            // Stores the same integer factor on data as the base image scale, the ratio between
            // the file's size and the loaded bitmap's.
            data.setBaseImageScale(outsampleSize);
            RequestBuilder<Bitmap> requestOptions = requestBuilder.error(R.drawable.placeholder);
            requestOptions.into(new Simple(iv,listener));
        }
    }

    /**
     * Variant for CropImageViewVerticalEdit: the remote branch is the same, but a local file is
     * scaled by a float ratio instead of a sample size, and only when one of its sides exceeds the
     * focus frame.
     */
    public static void showNormalImage(Context ctx, String url, CropImageViewVerticalEdit iv, ImageBeanData data, final LoadCompleteListener listener) {
        if (url==null||url.contains("http")||url.startsWith("file://")) {
            Glide.with(ctx).asBitmap().load(url).error(R.drawable.placeholder)
                    .transform(new RotateTransformation(ctx,data.getLocalData().getRotation())).into(new Simple(iv,listener));
        }else{
            // 1 往裁剪框上显示图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapFactory.decodeFile(url, options);
            int width = options.outWidth;
            int height = options.outHeight;
            float baseImageScale = 1.0f;
            //图片超出裁剪框时按比例缩小后加载
            RequestBuilder<Bitmap> requestBuilder = Glide.with(MyApplication.getContext()).asBitmap().load(url);
            // The ratio is the smaller of the two side ratios: a 4000x3000 file in a 1000x1000
            // frame gives 4 and 3, so 3 is used and the request becomes 1333x1000 after the int
            // cast.
            if (width>iv.getFocusWidth()||height>iv.getFocusHeight()){
                float widthScale = width*1.0f / iv.getFocusWidth();
                float heightScale = height*1.0f / iv.getFocusHeight();
                baseImageScale = Math.min(widthScale, heightScale);
                requestBuilder.override((int)(width*1.0f/baseImageScale),(int)(height*1.0f/baseImageScale));
            }
            // The scale stays 1.0 when the file already fits, so data always receives a scale and
            // the image loads at its own size.
            data.setBaseImageScale(baseImageScale);
            RequestBuilder<Bitmap> requestOptions = requestBuilder.error(R.drawable.placeholder);
            requestOptions.into(new Simple(iv,listener));
        }
    }

    /**
     * Result callbacks shared by the Glide and UIL loaders in this class. On failure, imageUri is
     * null from a Simple target, the file path for an undecodable local crop image, and UIL's URI
     * from showPersonBg.
     */
    public interface LoadCompleteListener {
        void onLoadingComplete(View view, Bitmap bitmap);

        void onLoadingFailed(String imageUri, View view);
    }

	/**
	 * Uses the options without placeholders and relays UIL's completion and failure to the
	 * listener, which must not be null. Start and cancel events are dropped, so a cancelled load
	 * reaches neither callback.
	 */
	public static void showPersonBg(String path, final ImageView imageView, final LoadCompleteListener listener) {
		ImageLoader imageLoader = ImageLoaderUtil.getImageLoader();
		imageLoader.displayImage(path, imageView, getNormalWithOutDefaultDisplayOptions(), new ImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				listener.onLoadingFailed(imageUri, view);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.onLoadingComplete(view, loadedImage);
			}
		});
	}

	/**
	 * Asks the window service for the default display's metrics on each call; nothing is cached,
	 * so the value follows the current orientation.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// 记录屏幕宽高值，注意宽高值是没有除以屏幕密度的
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);// 把当前屏幕信息赋值给dm
		return dm.widthPixels;
	}

	/**
	 * Height counterpart of getScreenWidth, using the same lookup.
	 */
	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// 记录屏幕宽高值，注意宽高值是没有除以屏幕密度的
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);// 把当前屏幕信息赋值给dm
		return dm.heightPixels;
	}

    public static void displayFromSDCard(Context activity, String path, ImageView imageView) {
        // Uri.fromFile turns the plain path into a file URI for Glide; the request then uses the
        // same placeholder, caching and cross-fade as showNormal.
        Uri uri= Uri.fromFile(new File(path));
        Glide.with(activity).load(uri).placeholder(R.drawable.placeholder).
                error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).
                transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView);
    }

	public static void displayRoundFromSDCard(String path,
			ImageView mHeadIconImageView) {
		ImageLoader imageLoader = ImageLoaderUtil.getImageLoader();
		imageLoader.displayImage("file://" + path, mHeadIconImageView,
				getRoundedDisplayOptions());
	}
}
