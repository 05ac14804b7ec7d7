/*
 * Edits how one picture sits in a portrait photo box: it crops, rotates, fits or swaps the
 * picture, then hands the result back through EventBus. onCreate reads the Intent extras (box,
 * image bean, page and image indexes). A post on dimensionTv then waits for layout, derives the
 * screen-to-box scale and the focus-frame size, and loads the bitmap. Rotation is tracked as count
 * and rotationValue. When the user taps complete, afterChange turns the on-screen crop back into
 * box units, stores it on selectImageBean and posts a SetImageBeanEvent. chooseImage and
 * onActivityResult swap the picture and redo the layout step.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData.CoordinateFloatData;
import com.sytarel.timeprints.editbook.crop.CropImageViewVerticalEdit;
import com.sytarel.timeprints.editbook.crop.ImagePickerVertical;
import com.sytarel.timeprints.event.SetImageBeanEvent;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.utils.ImageLoaderUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑图片 针对竖版照片框的裁剪、旋转处理
 */
public class EditPhotoVerticalActivity extends BaseActivity {
    private MyTitle myTitle;
    private ImagePickerVertical imagePicker;
    private CropImageViewVerticalEdit mCropImageView;//裁剪封面图
    /**
     * Box size divided by on-screen focus size, taken as the larger of the two axis ratios;
     * afterChange multiplies screen offsets by it to get box units.
     */
    float initScale; //原始大裁剪框/小裁剪框的初始缩放比例
    RelativeLayout rlContain;
    private ImageBox imgBox;
    private int focusWidth; //焦点框的宽
    private int focusHeight;
    private int rotationValue;
    private double rotationDegrees = 90;
    /**
     * Number of 90-degree steps applied so far (0 to 3); rotationValue is count * rotationDegrees.
     */
    private int count = 0;
    private ImageBeanData selectImageBean; //用户当前编辑的一个image
    private int pageIndex;
    private int imgIndex;
    private String url;
    private LinearLayout leftLayout;
    private TextView dimensionTv;
    private BookData pageData;
    int testWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo_vertical);
        initView();
    }

    private void initView() {
        myTitle = (MyTitle) findViewById(R.id.report_title);
        rlContain = (RelativeLayout) findViewById(R.id.rl_contain);
        myTitle.setBack(this);
        myTitle.setTitleName("图片编辑");
        myTitle.setRightButton(R.drawable.complete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a bean with a URL is converted and posted with deal 3; finish() runs either
                // way, so an image-less box closes without an update.
                if (!TextUtils.isEmpty(selectImageBean.getUrl())) {
                    afterChange();
                    SetImageBeanEvent event = new SetImageBeanEvent(pageIndex, imgIndex, selectImageBean);
                    event.setDeal(3);
                    EventBus.getDefault().post(event);
                }
                finish();
            }
        });
        initCropImage();
    }

    private void initCropImage() {
        imagePicker = ImagePickerVertical.getInstance();
        mCropImageView = (CropImageViewVerticalEdit) findViewById(R.id.cv_crop_image);
        imgBox = (ImageBox) getIntent().getSerializableExtra("imgBox");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        imgIndex = getIntent().getIntExtra("imgIndex", 0);
        testWidth = getIntent().getIntExtra("testWidth", 0);
        selectImageBean = (ImageBeanData) getIntent().getSerializableExtra("imgBean");
        pageData = (BookData) getIntent().getSerializableExtra("pageData");
        calculateInSampleSize();
    }

    /**
     * 在 dimensionTv.post 中调用 绑定图片并显示,无本地裁剪数据时初始化当前图片操作为 fit
     */
    private void loadImage() {
        mCropImageView.setFocusStyle(imagePicker.getStyle());
        // The callback rebuilds the view state: reset, set the bitmap, then restore the stored
        // crop if there is one, otherwise fit the image to the frame.
        ImageLoaderUtil.showNormalImage(EditPhotoVerticalActivity.this, url, mCropImageView, selectImageBean, new ImageLoaderUtil.LoadCompleteListener() {
            @Override
            public void onLoadingComplete(View arg0, Bitmap arg1) {
                mCropImageView.reset();
                mCropImageView.setImageBitmap(arg1);
                CoordinateFloatData data = selectImageBean.getLocalData();
                if (data != null) {
                    mCropImageView.zoomImg(arg1, data);
                } else {
                    mCropImageView.fit();
                }
            }

            @Override
            public void onLoadingFailed(String arg0, View arg1) {

            }
        });
    }

    /**
     * 起调入口
     * 等 dimensionTv 布局完成后,依据 imgBox 计算缩放比和焦点框大小,再 loadImage
     */
    public void calculateInSampleSize() {
        url = selectImageBean.getUrl();
        leftLayout = (LinearLayout) findViewById(R.id.linear_left);
        dimensionTv = (TextView) findViewById(R.id.dimension_tv);
        // Posting defers the work until dimensionTv has been laid out, so getWidth/getHeight
        // return real sizes rather than 0.
        dimensionTv.post(new Runnable() {
            @Override
            public void run() {
                int wBase = dimensionTv.getWidth();
                int hBase = dimensionTv.getHeight();
                int wTarget = imgBox.getWidth();
                int hTarget = imgBox.getHeight();
                /*计算缩放比*/
                initScale = Math.max(wTarget * 1.0f / wBase, hTarget * 1.0f / hBase);
                /*获取裁剪框焦点区域*/
                focusWidth = (int) (wTarget / initScale);
                focusHeight = (int) (hTarget / initScale);
                imagePicker.setFocusWidth(focusWidth);
                imagePicker.setFocusHeight(focusHeight);

                /*基于大裁剪框的缩放比例自适应小裁剪框的缩放比例*/
                float scaleR = selectImageBean.getWidth() * 1.0f / initScale;//用于显示小裁剪框封面缩放的比例
                float scale = selectImageBean.getHeight() * 1.0f / initScale;
                mCropImageView.setImageRectScale(scaleR, scale);
                mCropImageView.setFocusWidth(imagePicker.getFocusWidth());
                mCropImageView.setFocusHeight(imagePicker.getFocusHeight());
                // Centres the focus frame vertically in the measured area; in the example above
                // (800-800)/2 gives a margin of 0.
                mCropImageView.setTopMargin((hBase - focusHeight) / 2);
                mCropImageView.setImageBox(imgBox);

                /*init旋转角度  如果已经编辑过旋转值不为0,count 的值应该是 rotationValue/rotationDegrees*/
                CoordinateFloatData data = selectImageBean.getLocalData();
                if (data != null) {
                    rotationValue = data.getRotation();
                    if (rotationValue > 0) {
                        // Restores the step counter from a saved angle, e.g. 270 / 90 gives count
                        // 3, so the next rotateImage call continues to 360 and wraps to 0.
                        count = (int) (rotationValue / rotationDegrees);
                    }
                }
                try {
                    loadImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 旋转图片
     */
    public void rotateImage(View view) {
        count++;
        // Each tap adds 90 degrees; reaching 360 resets both count and rotationValue to 0, so the
        // value stays within 0, 90, 180 and 270.
        rotationValue = (int) (count * rotationDegrees);
        if (rotationValue == 360) {              //自动处理旋转值 ->0 go on
            count = 0;
            rotationValue = 0;
        }
        if (mCropImageView != null) {
            mCropImageView.setScaleType(ImageView.ScaleType.MATRIX);
            mCropImageView.rotateImage(rotationValue);
        }
    }

    /**
     * 图片适配裁剪框
     */
    public void fit(View view) {
        mCropImageView.fit();
    }

    /**
     * 选择图片
     */
    public void chooseImage(View view) {
        Intent intent = new Intent(this, GalleryVerticalActivity.class);
        intent.putExtra("pageData", pageData);
        intent.putExtra("imgIndex", imgIndex);
        intent.putExtra("from", "EditPhotoActivity");
        startActivityForResult(intent, 1);
    }

    /**
     * 选择完图片后返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the result code that carries the chosen picture; any other result leaves the
        // current image unchanged.
        if (resultCode == 101) {
            ImageBeanData imageBeanData = (ImageBeanData) data.getExtras().getSerializable("imgBean");
            if (imageBeanData != null) {
                // The new bean takes over the page and image tags of the one it replaces, so the
                // event posted later still addresses the same slot.
                imageBeanData.setPageTag(selectImageBean.getPageTag());
                imageBeanData.setImgTag(selectImageBean.getImgTag());
                selectImageBean = imageBeanData;
                // Rotation is reset because the saved angle belonged to the previous picture;
                // calculateInSampleSize then measures and loads again.
                rotationValue = 0;
                count = 0;
                calculateInSampleSize();//选择某张图片后,更新数据,重绘页面
            }
        }
    }

    /**
     * 改变后更新数据，通过EventBus 更新数据
     */
    private void afterChange() {
        //数据放大>>
        CoordinateFloatData bean = mCropImageView.getImageData();
        // The crop width is taken as a fraction of the focus frame and applied to the box width;
        // e.g. a 533-px crop on a 533-px frame gives 1.0, so 1200 box units.
        float currentHorizontalScale = bean.getWidth() * 1.0f / focusWidth;
        bean.setWidth(imgBox.getWidth() * currentHorizontalScale);
        float currentVerticalScale = bean.getHeight() * 1.0f / focusHeight;
        bean.setHeight(imgBox.getHeight() * currentVerticalScale);
        float curX = bean.getX();
        float curY = bean.getY();
        // Offsets are in screen pixels and are scaled to box units by initScale, e.g. x = 10 with
        // initScale 2.25 becomes 22.5.
        bean.setX(curX * 1.0f * initScale);
        bean.setY(curY * 1.0f * initScale);

        int currentRotate = rotationValue == 360 ? 0 : rotationValue;//360 视为 0
        bean.setRotation(currentRotate);
        // At 90 or 270 degrees the picture lies sideways, so the uploaded width and height are
        // swapped.
        if (currentRotate == 90 || currentRotate == 270) {
            float tmp = bean.getWidth();
            bean.setWidth(bean.getHeight());
            bean.setHeight(tmp);
        }
        selectImageBean.setIsEdit(true);
        //设置本地数据
        CoordinateFloatData lBean = mCropImageView.getFocusData(currentRotate);
        lBean.setCurrentHorizontalScale(currentHorizontalScale);
        lBean.setCurrentVerticalScale(currentVerticalScale);
        lBean.setxSize(curX * 1.0f / imagePicker.getFocusWidth());
        lBean.setySize(curY * 1.0f / imagePicker.getFocusHeight());
        selectImageBean.setLocalData(lBean);
        selectImageBean.setUploadData(bean);
    }

    /**
     * 删除图片
     */
    public void delImg(View view) {
        // Deal 1 posts an event with no bean for this page and image index, then closes.
        SetImageBeanEvent event = new SetImageBeanEvent(pageIndex, imgIndex);
        event.setDeal(1);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCropImageView.recycleImage();
    }

}
