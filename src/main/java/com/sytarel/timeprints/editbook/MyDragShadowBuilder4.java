package com.sytarel.timeprints.editbook;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public class MyDragShadowBuilder4 extends View.DragShadowBuilder {
	private Point mScaleFactor;
	public MyDragShadowBuilder4(View v) {
		super(v);
	}

	@Override
	public void onProvideShadowMetrics(Point size, Point touch) {
		// With a 100x80 view, the shadow is 250x200. The touch point is (125, 132), because 200 /
		// 3 truncates to 66.
		int width =  (int) (getView().getWidth() * 2.5);
		int height = (int) (getView().getHeight() * 2.5);

		// Sets the size parameter's width and height values. These get back to
		// the system through the size parameter.
		size.set(width, height);
		mScaleFactor = size;
		// Sets the touch point horizontally centered, two thirds down the drag
		// shadow
		touch.set(width / 2, height / 3 * 2);
	}
	@Override
	public void onDrawShadow(Canvas canvas) {
		// Both factors are 2.5, so the view draws across the enlarged shadow.
		final float scaleFactorX = (float) mScaleFactor.x / getView().getWidth();
		final float scaleFactorY = (float) mScaleFactor.y / getView().getHeight();
		canvas.scale(scaleFactorX, scaleFactorY);
		getView().draw(canvas);
	}

}
