/*
 * Stacks a zoomable image view under a crop-border view, both filling this layout. One horizontal
 * padding value is shared by both children so the border and the zoom bounds line up. clip
 * delegates the crop to the zoom view.
 */
package com.sytarel.timeprints.head.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {

	private ClipZoomImageView mZoomImageView;
	private ClipRectImageBorderView mClipImageView;

	/**
	 * Holds dp until the constructor converts it to pixels.
	 */
	private int mHorizontalPadding = 60;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mZoomImageView = new ClipZoomImageView(context);
		mClipImageView = new ClipRectImageBorderView(context);

		android.view.ViewGroup.LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(mZoomImageView, lp);
		// Added second so the border draws over the image.
		this.addView(mClipImageView, lp);

		// At density 2.0, for example, 60 dp becomes 120 pixels; the int cast truncates fractions.
		mHorizontalPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding,
				getResources().getDisplayMetrics());
		mZoomImageView.setHorizontalPadding(mHorizontalPadding);
		mClipImageView.setHorizontalPadding(mHorizontalPadding);
	}
	


	/**
	 * Stores the value and passes it to both children.
	 */
	public void setHorizontalPadding(int mHorizontalPadding) {
		// Unlike the constructor, this takes pixels and does no dp conversion.
		this.mHorizontalPadding = mHorizontalPadding;
		mZoomImageView.setHorizontalPadding(mHorizontalPadding);
		mClipImageView.setHorizontalPadding(mHorizontalPadding);
		// Both children redraw so the new padding shows at once.
		mZoomImageView.invalidate();
		mClipImageView.invalidate();
	}
	
	public Bitmap clip() {
		return mZoomImageView.clip();
	}

	public void setBitmap(Bitmap bitmap) {
		mZoomImageView.setImageBitmap(bitmap);
	}

}
