/*
 * Turns one template image slot into a scaled, positioned container that holds a
 * CropImageViewVertical. setImageBox must be called first, because it stores the template box and
 * scale and builds the pixel layout params that setData, setNewImage and setImageBox() all read.
 * setData then creates the crop view, configures it, and either loads the bean's url or shows a
 * placeholder. Touch callbacks from the crop view are passed on: showPop posts the slot's position
 * on EventBus, startDrag goes to the page's OnClick, and saveImageStatue goes to the hosting
 * activity. On detach the bitmap is released and the box and bean are cleared.
 */
package com.sytarel.timeprints.editbook.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.EditBookVerticalActivity;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.crop.CropImageViewVertical;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.RecycleUtils;

import org.greenrobot.eventbus.EventBus;

public class MyVerticalImageBoxView extends RelativeLayout implements CropImageViewVertical.OnClick {
    private CropImageViewVertical imageView;//图片
    private ImageBox imgBox;
    private RelativeLayout.LayoutParams boxParams;
    private ImageBeanData data;
    /**
     * Set by setNewImage: the image size after cover-scaling to the box, multiplied by scale to
     * bring it back to template units.
     */
    float newImageWidth;
    float newImageHeight;

    public LayoutParams getBoxParams() {
        return boxParams;
    }

    private Context context;

    public MyVerticalImageBoxView(Context context) {
        this(context, null);
    }

    public MyVerticalImageBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyVerticalImageBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Template units per page pixel, so dividing template coordinates by it gives pixels.
     */
    private float scale;
    MyVerticalImageBoxView.OnClick onClick;

    //设置对应的模板图片容器
    public MyVerticalImageBoxView setImageBox(ImageBox imgBox, float scale) {
        this.imgBox = imgBox;
        this.scale = scale;
        //设置宽高缩放比例
        boxParams = new LayoutParams((int) (imgBox.getWidth() / scale), (int) (imgBox.getHeight() / scale));
        boxParams.leftMargin = (int) (imgBox.getX() / scale);
        boxParams.topMargin = (int) (imgBox.getY() / scale);
        setLayoutParams(boxParams);
        return this;
    }

    //设置图片之间的缩放,数据,加载图片
    public void setData(ImageBeanData data, boolean localData) {
        this.data = data;
        // setNewImage reads both data and boxParams, so setImageBox must already have run and data
        // must be assigned before the call below.
        data.setImgBox(imgBox);
        imageView = new CropImageViewVertical(context);
        setNewImage();
        imageView.setData(data);
        imageView.setOnClick(this);
        addView(imageView);
        if (!TextUtils.isEmpty(data.getUrl())) {
            showImage(data.getUrl(), imageView, localData);
        } else {
            // With no url, the crop view just added is removed again and only the placeholder is
            // shown; the imageView field still points to the detached crop view.
            removeAllViews();
            setImageBg(this);
        }
        // This grey is the unselected background that the page's setImageCheck restores.
        this.setBackgroundResource(R.color.c_c6c6c6);
    }

    public void setImageBg(RelativeLayout relativeLayout) {
        ImageView bg = new ImageView(context);
        bg.setImageResource(R.drawable.edit_image_bg);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bg.setLayoutParams(lp);
        relativeLayout.addView(bg);
    }

    //设置缩放后的图片宽高(page真实尺寸)
    public void setNewImage() {
        int width = data.getWidth();   //缩放前的图片宽
        int hight = data.getHeight(); //缩放前的图片高
        // Cover scale: the larger ratio makes the image fill the box in both directions. For
        // example, a 1000x500 image in a 300x200 box gives ratios 0.3 and 0.4, so s=0.4 and the
        // image is 400x200 pixels; with scale 2 that is stored as 800x400.
        float s = Math.max(1.0f * boxParams.width / width, 1.0f * boxParams.height / hight);  //缩放倍数取最大值
        newImageWidth = ((int) (width * s)) * scale;//缩放后的图片宽
        newImageHeight = ((int) (hight * s)) * scale;//缩放后的图片高
    }

    //加载图片
    public void showImage(String url, CropImageViewVertical viewGroup, boolean loaclData) {
        // Configures the crop view's initial scale and focus size before loading, so the values
        // are in place when setImagePar runs on completion.
        setImageBox();
        ImageLoaderUtil.showNormalImage(context, url, viewGroup, data,
                new ImageLoaderUtil.LoadCompleteListener() {
                    // Failures are ignored, so the box keeps its grey background and no bitmap.
                    @Override
                    public void onLoadingFailed(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(View view, Bitmap loadedImage) {
                        CropImageViewVertical imgView = (CropImageViewVertical) view;
                        imgView.setImagePar(loadedImage, data);
                    }
                });
    }

    public void setImageBox() {
        int width = imgBox.getWidth();
        int hight = imgBox.getHeight();
        // m is the ratio of template box size to pixel box size, which matches scale except for
        // truncation. For example, 600/300 and 400/200 both give 2; the rect scale for a 1000x500
        // image is then 500x250.
        float m = Math.max(1.0f * width / boxParams.width, 1.0f * hight / boxParams.height);  //计算倍数
        float rectScaleX = 1.0f * data.getWidth() / m;//裁剪矩形X 轴方向缩放
        float rectScaleY = 1.0f * data.getHeight() / m;//裁剪矩形Y 轴方向缩放
        imageView.setInitScale(m);
        imageView.setImageRectScale(rectScaleX, rectScaleY);
        imageView.setFocusWidth(boxParams.width);
        imageView.setFocusHeight(boxParams.height);
        imageView.setImageBox(imgBox);
    }

    @Override
    public void showPop() {
        // The value posted is the slot's index in the page's list, or -1 if the slot is not in
        // that list.
        EventBus.getDefault().post(new Integer(onClick.getPosition(this)));
    }

    @Override
    public void startDrag(MotionEvent event) {
        onClick.startDrag(event, this);
    }

    @Override
    public void saveImageStatue(ImageBeanData data) {
        ((EditBookVerticalActivity) context).saveImageStatue(data,this);
    }

    public CropImageViewVertical getImageView() {
        return imageView;
    }

    public void setImageView(CropImageViewVertical imageView) {
        this.imageView = imageView;
    }

    public ImageBox getImgBox() {
        return imgBox;
    }

    public ImageBeanData getData() {
        return data;
    }


    public void recycleBitmap() {
        RecycleUtils.releaseImageViewResouce(imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detach, getData returns null; the page's touch logging checks for that.
        recycleBitmap();
        imgBox = null;
        data = null;
        super.onDetachedFromWindow();
    }

    /**
     * Implemented by the page view, which starts the drag and maps a box to its slot index.
     */
    public interface OnClick {
        void startDrag(MotionEvent event, MyVerticalImageBoxView imageBoxView);

        int getPosition(MyVerticalImageBoxView imageBoxView);
    }
}
