/*
 * Implements MyImageLoader by holding a Bitmap.Config chosen at construction. Both interface
 * methods have empty bodies, so calls to them return without effect.
 */
package com.sytarel.timeprints.galleryfianl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sytarel.timeprints.mview.GFImageView;

public class UILImageLoader implements MyImageLoader {

	private Bitmap.Config mImageConfig;

	/**
	 * Defaults to RGB_565, which stores 2 bytes per pixel and no alpha.
	 */
	public UILImageLoader() {
		this(Bitmap.Config.RGB_565);
	}

	/**
	 * Initialize ImageLoader with Bitmap.Config
	 * 
	 * @param imageConfig
	 *            bitmap config to use
	 */
	public UILImageLoader(Bitmap.Config imageConfig) {
		this.mImageConfig = imageConfig;

	}

	@Override
	public void displayImage(Activity activity, String path,
			final GFImageView imageView, Drawable defaultDrawable,
			int width, int height) {

	}

	@Override
	public void clearMemoryCache() {

	}

}
