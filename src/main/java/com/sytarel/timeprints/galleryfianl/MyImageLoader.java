package com.sytarel.timeprints.galleryfianl;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.sytarel.timeprints.mview.GFImageView;

import java.io.Serializable;

/**
 * Interface to implement for image loading.
 */
public interface MyImageLoader extends Serializable {

	/**
	 * Display image.
	 * 
	 * @param activity
	 *            Application's activity
	 * @param path
	 *            Image path
	 * @param imageView
	 *            Image view
	 * @param defaultDrawable
	 *            Placeholder may be used while downloading/processing of
	 *            original one
	 * @param width
	 *            Desired image width
	 * @param height
	 *            Desired image height
	 */
	void displayImage(Activity activity, String path, GFImageView imageView,
			Drawable defaultDrawable,int width,int height);

	/**
	 * Clear memory cache
	 */
	void clearMemoryCache();

}
