/*
 * Reports whether a bitmap, stretched to the screen width when it is narrower, would be taller
 * than 450 dp in pixels.
 */
package com.sytarel.timeprints.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sytarel.timeprints.MyApplication;

public class GildeConstantShow {

	public static boolean isChange(Activity activity,Bitmap resource) {
		double i= resource.getHeight();
		double si = DisplayUtil.dip2px(MyApplication.getContext(), 450);
		double getDisplayWidthPixels = DisplayUtil.getDisplayWidthPixels(activity);
		double width = resource.getWidth();
		// Example: a bitmap 540 wide by 300 high on a 1080-pixel screen scales to 600 high.
		if(width<getDisplayWidthPixels){
			i*=(getDisplayWidthPixels/width);
		}
		if(i>si){
			return true;
		}
		return false;
	}
}
