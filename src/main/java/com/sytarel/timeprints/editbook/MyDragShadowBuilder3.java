/*
 * Supplies a drag shadow that redraws the dragged view itself, scaled so the shadow's longer side
 * equals the width given at construction and its aspect ratio follows the crop view's focus area.
 * onProvideShadowMetrics must run before onDrawShadow, because it stores the chosen size in
 * mScaleFactor, which onDrawShadow divides by the view's own size to scale the canvas.
 */
package com.sytarel.timeprints.editbook;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.sytarel.timeprints.editbook.crop.CropImageViewVertical;

public class MyDragShadowBuilder3 extends View.DragShadowBuilder {
	int width;
	private Point mScaleFactor;
	public MyDragShadowBuilder3(View v, int width) {
		super(v);
		this.width =  width;

	}

	@Override
	public void onProvideShadowMetrics(Point size, Point touch) {
		int heightScale = 0;
		int widthScale = 0;
		// Any other view leaves both sizes at zero.
		if(getView() instanceof CropImageViewVertical){
			CropImageViewVertical view = (CropImageViewVertical) getView();
			float imgShowHeight = view.getData().getImgShowHeight();
			float imgShowWidth = view.getData().getImgShowWidth();
			float focusWidth = view.getFocusWidth();
			float focusHeight = view.getFocusHeight();
			// Example: width 300 and focus 400 by 200 give a 300 by 150 shadow.
			if(imgShowWidth > imgShowHeight){
				widthScale = width;
				heightScale = (int) (widthScale * ( 1.00f * focusHeight / focusWidth));
			}else{
				heightScale = width;
				widthScale = (int) (heightScale * (1.00f * focusWidth / focusHeight));
			}
		}
		size.set(widthScale, heightScale);
		mScaleFactor = size;
		// The touch point is centred horizontally, two thirds down; the integer division gives 100
		// for a height of 150.
		touch.set(widthScale / 2, heightScale / 3 * 2);
	}
	@Override
	public void onDrawShadow(Canvas canvas) {
		final float scaleFactorX = (float) mScaleFactor.x / getView().getWidth();
		final float scaleFactorY = (float) mScaleFactor.y / getView().getHeight();
		canvas.scale(scaleFactorX, scaleFactorY);
		getView().draw(canvas);
	}

}
