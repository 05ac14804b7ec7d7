package com.sytarel.timeprints.editbook;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;

public class MyDragShadowBuilder2 extends View.DragShadowBuilder {
	private Bitmap bitmap;
	private Bitmap bit;
	// The drag shadow image, defined as a drawable thing
	private static Drawable shadow;

	private ImageBeanData info;
	public MyDragShadowBuilder2(View v,ImageBeanData info) {
		super(v);
		// shadow is static, so each new builder replaces the drawable shared by every instance.
		shadow = new ColorDrawable(0xFF000000);
		this.info = info;
	}

	private int width;
	private int height;

	@Override
	public void onProvideShadowMetrics(Point size, Point touch) {
		super.onProvideShadowMetrics(size, touch);
		// The shadow is 1.5 times the view's size. A 200x100 view gives a 300x150 shadow, touched
		// at its centre (150, 75).
		width =  (int) (getView().getWidth() * 1.5);
		height = (int) (getView().getHeight() * 1.5);
		shadow.setBounds(0, 0, width, height);

		size.set(width, height);
		touch.set(width / 2, height / 2);

		if(getView() instanceof ImageView){
			Drawable drawable = ((ImageView) getView()).getDrawable();
			if(drawable != null){
				// The cast requires the ImageView's drawable to be a BitmapDrawable; any other
				// type throws ClassCastException.
				bitmap = ((BitmapDrawable) drawable).getBitmap();
				bit = Bitmap.createBitmap(100,100, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bit);
				canvas.drawBitmap(bitmap,new Rect(0,0,100,100),new Rect(0,0,100,100),null);
			}
		}

		shadow.setBounds(0, 0, width, height);

		// Sets the size parameter's width and height values. These get back to
		// the system through the size parameter.
		size.set(width, height);

		// Sets the touch point's position to be in the middle of the drag
		// shadow
		touch.set(width / 2, height / 2);
	}

	@Override
	public void onDrawShadow(Canvas canvas) {
		super.onDrawShadow(canvas);
		// bit is only assigned in onProvideShadowMetrics, and only for an ImageView that holds a
		// drawable.
		canvas.drawBitmap(bit,0,0,new Paint());
	}

	/**
	 * Returns the ImageView's own bitmap, not bit; it is null before onProvideShadowMetrics or
	 * when no drawable was found.
	 */
	public Bitmap getBit() {
		return bitmap;
	}

	public ImageBeanData getInfo() {
		return info;
	}

	public void setInfo(ImageBeanData info) {
		this.info = info;
	}
}
