/*
 * Shows one photo inside a template image box as a RelativeLayout whose sizes and offsets are the
 * template's values divided by a shared scale. Call setImageBox first: it stores the box and scale
 * and sizes and positions this view. setData reads both to build a child ImageView. For edited
 * data it places the image at its stored crop rectangle; otherwise it centre-crops the image to
 * fill the box. It can then overlay a warning icon when the image is enlarged too far.
 * setQiniuData is a separate path that loads a preview file and sizes the image from the file's
 * decoded bounds, and detaching releases the bitmap and clears the stored box and data.
 */
package com.sytarel.timeprints.editbook.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.utils.BitmapUtils;
import com.sytarel.timeprints.utils.BookImageLoader;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;

public class MyImageBoxView extends RelativeLayout {
	/**
	 * Divisor that turns template units into view pixels; every size and margin in this class is
	 * divided by it.
	 */
	private float scale;
	private ImageBox imgBox;
	private ImageView imageView;
	private RelativeLayout.LayoutParams boxParams;
	/**
	 * Set only when updateBlurState adds a warning icon.
	 */
	private boolean isBlur=false;
	private boolean exceed=false;
	/**
	 * Decoded once on first use and shared by every warning icon this view adds.
	 */
	private Bitmap warningBitmap;
	private int infoBitmapWidth;
	private int infoBitmapHeight;
	private Context context;
	private ImageBeanData data;

	public MyImageBoxView(Context context) {
		this(context, null);
	}

	public MyImageBoxView(Context context, AttributeSet attrSet) {
		this(context, attrSet, -1);
	}

	public MyImageBoxView(Context context, AttributeSet attrSet, 
			int defStyle) {
		super(context, attrSet, defStyle);
		this.context = context;
	}
	
	/**
	 * Example: a 600x400 box at (120,60) with scale 2 gives a 300x200 view with margins 60 and 30.
	 * It returns this so calls can be chained.
	 */
	public MyImageBoxView setImageBox(ImageBox imgBox,float scale){
		this.imgBox = imgBox;
		this.scale = scale;
		boxParams = new RelativeLayout.LayoutParams(
				(int)(imgBox.getWidth() / scale), 
				(int)(imgBox.getHeight() / scale)); 
		boxParams.leftMargin = (int)(imgBox.getX() / scale);
		boxParams.topMargin = (int)(imgBox.getY() / scale);
		setLayoutParams(boxParams);
		return this;
	}

	/**
	 * Each call creates and adds a new ImageView and links the data back to the current box, so
	 * setImageBox must already have run.
	 */
	public void setData(ImageBeanData data,boolean needCheckBlur,final ImageSize imageSize,int rotation,boolean ignoreDataSize){
			this.data = data;

			data.setImgBox(imgBox);

			float viewwidth ;
			float viewHeight ;

			imageView = new ImageView(context);
			if (data.isEdit()){
				CoordinateData.CoordinateFloatData uploadData = data.getUploadData();
				// Edited branch: the image is laid out at the saved crop rectangle, scaled down
				// like the box.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						(int)(uploadData.getWidth()*1.0f / scale),
						(int)(uploadData.getHeight()*1.0f / scale));

				if (!TextUtils.isEmpty(data.getUrl())){
						BookImageLoader.showNormal(context,data.getUrl(),imageView,imageSize,data,scale);
				}


				params.leftMargin = (int)(uploadData.getX() * 1.0f / scale);
				params.topMargin = (int)(uploadData.getY() * 1.0f / scale);

				// Negative offsets are clamped to zero, so an offset of -10 becomes 0 and the
				// image never starts left of or above the box.
				if (params.leftMargin<=0){
					params.leftMargin=0;
				}
				if (params.topMargin<=0){
					params.topMargin=0;
				}

				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(params);
				// Size in template units that the blur check compares with the image's own pixel
				// size.
				viewwidth = data.getWidth()*data.getLocalData().getBaseWidthScale();//裁减出来图片的宽度
				viewHeight = data.getHeight()*data.getLocalData().getBaseHeightScale();//裁减出来图片的高度

			}else{

				// 设置缩放方式
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


				if (!TextUtils.isEmpty(data.getUrl())){

					// The explicit imageSize is used unless it is null or ignoreDataSize is true;
					// in that case the loader gets the data object instead.
					if (imageSize !=null&&!ignoreDataSize){
						BookImageLoader.showNormal(context,data.getUrl(),imageView,imageSize);
					}else{
						BookImageLoader.showNormal(context,data.getUrl(),imageView,data);

					}
				}
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(boxParams.width,boxParams.height);

				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				imageView.setLayoutParams(params);
				int imgWidth = data.getWidth();
				int imgHeight = data.getHeight();
				// The larger ratio matches CENTER_CROP, so the image covers the whole box.
				// Example: a 300x200 box and a 1200x600 image give ratios 0.25 and 0.333. The
				// image is drawn at 400x200, which scale 2 turns into 800x400.
				float ratio =  Math.max(boxParams.width*1.0f/imgWidth,boxParams.height*1.0f/imgHeight);
				viewwidth = (int)(imgWidth*ratio)*scale;
				viewHeight = (int)(imgHeight*ratio)*scale;
			}



		addView(imageView);
		if(needCheckBlur){
			updateBlurState(viewwidth,viewHeight,data.getWidth(),data.getHeight());
		}

	}

	public void setQiniuData(ImageBean imageBean,int type){
		if(imageView !=null){
			// Releases the previous image's bitmap before the reference is replaced.
			RecycleUtils.forceReleaseImageViewResouce(imageView);
			imageView.setImageDrawable(null);
			imageView = null;
		}
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// WRAP_CONTENT is temporary; the file target overwrites the width, height and margins once
		// the file arrives.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageView.setLayoutParams(params);
		addView(imageView);
		if (!TextUtils.isEmpty(imageBean.getPreviewUrl())){
			// A fixed processing suffix is appended to the preview URL before the file is
			// requested.
			String qiniuUrl = imageBean.getPreviewUrl() + "|imageMogr2/thumbnail/!25p";
			PhotoManager.getInstance().loadPhotoFile(qiniuUrl,
					new SimpleTargetFile(imageView,imageBean.getX(),imageBean.getY()));
		}
	}

	private class SimpleTaget extends SimpleTarget<Bitmap> {
		private ImageView imageView;
		private int x;
		private int y;
		public SimpleTaget(ImageView imageView,int x,int y ){
			this.imageView = imageView;
			this.x = x;
			this.y = y;
		}
		@Override
		public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageBitmap(resource);

			// Layout size is four times the bitmap size divided by scale, and negative offsets are
			// clamped to zero.
			int width = 4*resource.getWidth();
			int height = 4*resource.getHeight();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
			params.width = (int)(width * 1.0f / scale);
			params.height = (int)(height * 1.0f / scale);
			params.leftMargin = x*1.0f / scale > 0 ? (int) (x*1.0f / scale) : 0;
			params.topMargin = y*1.0f / scale > 0 ? (int) (y*1.0f / scale) : 0;
		}
	}

	private class SimpleTargetFile extends SimpleTarget<File> {
		private ImageView imageView;
		private int x;
		private int y;
		public SimpleTargetFile(ImageView imageView,int x,int y ){
			this.imageView = imageView;
			this.x = x;
			this.y = y;
		}


		@Override
		public void onResourceReady(File resource, Transition<? super File> transition) {
			// If the file is missing, the view keeps its placeholder layout.
			if (!resource.exists()){
				return;
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode reads the dimensions without allocating pixels.
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(resource.getAbsolutePath(),options);

			// Example: a 500x300 file with scale 2 gives params of 1000x600.
			int width = options.outWidth*4;
			int height = options.outHeight*4;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
			params.width = (int)(width * 1.0f / scale);
			params.height = (int)(height * 1.0f / scale);
			params.leftMargin = x*1.0f / scale > 0 ? (int) (x*1.0f / scale) : 0;
			params.topMargin = y*1.0f / scale > 0 ? (int) (y*1.0f / scale) : 0;
			// The old bitmap is released before a new one is decoded, sampled to the size just
			// computed.
			RecycleUtils.forceReleaseImageViewResouce(imageView);
			Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(resource.getAbsolutePath(),params.width,params.height);
			imageView.setImageBitmap(bitmap);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}
	
	public ImageBox getImgBox(){
		return imgBox;
	}
	public ImageBeanData getData(){
		return data;
	}

	// 主图是否清晰
	private void updateBlurState(float viewwidth,float viewHeight,float datawidth,float datahight){

		// Scale cancels out, so each ratio is the view size over the data size. Example: a view
		// width of 1500 and a data width of 1200 give 1.25, which is above 1.1 and flags blur.
		float widthRatio = viewwidth*1.0f/ scale*1.0f /(datawidth *1.0f/scale);
		float heightRatio = viewHeight*1.0f/ scale*1.0f /(datahight *1.0f/scale);
		// A view dimension above 5000 takes priority over the ratio test. Both cases attach an
		// icon that shows the same dialog message.
		if(viewwidth>5000||viewHeight>5000){
			exceed =true;
			addWarningImageView(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showSureDialog("过分放大会导致生成照片书的时候照片显示模糊");
				}
			});
		}else if(widthRatio>1.1F || heightRatio>1.1F){
			isBlur=true;
			addWarningImageView(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showSureDialog("过分放大会导致生成照片书的时候照片显示模糊");
				}
			});
		}
	}
	
	private void addWarningImageView(OnClickListener listener){
		// The 22x19 dp size is computed together with the bitmap on first use.
		if(warningBitmap==null){
			warningBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.be_careful);
			infoBitmapWidth = DisplayUtil.dip2px(context, 22);
			infoBitmapHeight = DisplayUtil.dip2px(context, 19);
		}
		ImageView warningIV = new ImageView(context);
		warningIV.setImageBitmap(warningBitmap);
		LayoutParams params = new LayoutParams(infoBitmapWidth,
				infoBitmapHeight);
		// The icon is centred over the image and opens the dialog when clicked.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		warningIV.setOnClickListener(listener);
		addView(warningIV,params);
	}
	private void showSureDialog(String sureInfo){
		MyCustomDialogManager.showMCD1(context, sureInfo);
	}
	/**
	 * Releases the current image view's resources; it also runs on detach.
	 */
	public void recycleBitmap(){
			RecycleUtils.releaseImageViewResouce(imageView);
	}
	@Override
	protected void onDetachedFromWindow() {
		recycleBitmap();
		imgBox = null;
		data = null;
		super.onDetachedFromWindow();
	}
}
