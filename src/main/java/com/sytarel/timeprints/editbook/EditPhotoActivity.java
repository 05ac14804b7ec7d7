/*
 * Lets the user crop, rotate, fit or replace one photo in a page's image box, then returns the
 * result over EventBus. The box, indexes, image bean and page arrive in the intent. After layout,
 * calculateInSampleSize sizes the crop frame to the box and loads the image, restoring any saved
 * matrix. complete converts the crop view's data back into box units, stores it on the bean and
 * posts a SetImageBeanEvent; delImg posts one with no bean. Picking a new photo from the gallery
 * resets the rotation state and runs the sizing again.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData;
import com.sytarel.timeprints.editbook.crop.CropImageView;
import com.sytarel.timeprints.editbook.crop.ImagePicker;
import com.sytarel.timeprints.event.SetImageBeanEvent;
import com.sytarel.timeprints.utils.ImageLoaderUtil;

import org.greenrobot.eventbus.EventBus;

public class EditPhotoActivity extends BaseActivity {
    private CropImageView mCropImageView;
    private ImageBox imgBox;
    private ImageBeanData selectImageBean;
    private LinearLayout leftLayout, rightLayout;
    private BookData pageData;
    /**
     * These indexes are only passed into the posted events so the receiver can find the image.
     */
    private int pageIndex, imgIndex;
    private TextView dimensionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        initView();
    }

    private void initView() {
        initCropImage();

    }

    private void initCropImage() {
        // Set first because both the posted sizing task and loadImage read it.
        imagePicker = ImagePicker.getInstance();
        mCropImageView = (CropImageView) findViewById(R.id.cv_crop_image);
        imgBox = (ImageBox) getIntent().getSerializableExtra("imgBox");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        imgIndex = getIntent().getIntExtra("imgIndex", 0);
        selectImageBean = (ImageBeanData) getIntent().getSerializableExtra("imgBean");
        pageData = (BookData) getIntent().getSerializableExtra("pageData");
        calculateInSampleSize();
    }

    private String url;

    private void loadImage() {
        mCropImageView.setFocusStyle(imagePicker.getStyle());
        ImageLoaderUtil.showNormal(EditPhotoActivity.this, url, mCropImageView, new ImageLoaderUtil.LoadCompleteListener() {
            @Override
            public void onLoadingComplete(View view, Bitmap bitmap) {
                mCropImageView.setImageBitmap(bitmap);
                // The saved matrix is applied only after the bitmap is set, so an earlier crop
                // reappears; on a failed load the view stays empty.
                if (selectImageBean.getLocalData() != null && selectImageBean.getLocalData().getMatrixValue() != null)
                    mCropImageView.setMatrixRect(selectImageBean.getLocalData().getMatrixValue());
            }

            @Override
            public void onLoadingFailed(String imageUri, View view) {

            }
        });
    }

    int originalRotation;

    public void calculateInSampleSize() {
        if (selectImageBean.getLocalData() != null)
            originalRotation = selectImageBean.getLocalData().getRotation();
        url = selectImageBean.getUrl();
        leftLayout = (LinearLayout) findViewById(R.id.linear_left);
        rightLayout = (LinearLayout) findViewById(R.id.linear_right);
        dimensionTv = (TextView) findViewById(R.id.dimension_tv);
        // Sizing runs in post because dimensionTv has zero size until it is laid out.
        dimensionTv.post(new Runnable() {
            @Override
            public void run() {
                int width = dimensionTv.getWidth();
                int height = dimensionTv.getHeight();
                int imgBoxWidth = imgBox.getWidth();
                int imgBoxHeight = imgBox.getHeight();
                // The larger of the box-to-view ratios, so the crop frame fits the view on both
                // axes; e.g. a 600×400 box in a 300×300 view gives max(2, 1.33) = 2 and a 300×200
                // frame.
                initScale = Math.max((imgBoxWidth * 1.0f) / width, (imgBoxHeight * 1.0f) / height);
                focusWidth = (int) ((imgBoxWidth * 1.0f) / initScale);
                focusHeight = (int) ((imgBoxHeight * 1.0f) / initScale);
                imagePicker.setFocusWidth(focusWidth);
                imagePicker.setFocusHeight(focusHeight);
                // Brings the image to view pixels at the same scale; e.g. 1200×800 at scale 2
                // gives 600×400.
                float imgWidthScale = (selectImageBean.getWidth() * 1.0f / initScale);
                float imgHeightScale = (selectImageBean.getHeight() * 1.0f / initScale);
                mCropImageView.setImageRectScale(imgWidthScale, imgHeightScale);
                mCropImageView.setFocusWidth(imagePicker.getFocusWidth());
                mCropImageView.setFocusHeight(imagePicker.getFocusHeight());
                mCropImageView.setImageBox(imgBox);
                loadImage();
            }
        });
    }

    float initScale;

    public void cancel(View v) {
        finish();
    }

    private int rotationValue;
    private double rotationDegrees = 90;
    private int count = 0;

    /**
     * Taps add 90 degrees each, giving 90, 180, 270, then 360 resets to 0; the view is given the
     * total angle for this session, not the step.
     */
    public void rotateImage(View v) {
        count++;
        rotationValue = (int) (count * rotationDegrees);
        if (rotationValue == 360) {
            count = 0;
            rotationValue = 0;
        }

        if (mCropImageView != null) {
            mCropImageView.setScaleType(ImageView.ScaleType.MATRIX);
            mCropImageView.rotateImage(rotationValue);
        }
    }

    public void fit(View view) {
        // Fits using only this session's rotation, not the stored one.
        mCropImageView.fit(rotationValue);
    }

    public void chooseImage(View view) {
        Intent intent = new Intent(this, GalleryVerticalActivity.class);
        intent.putExtra("pageData", pageData);
        intent.putExtra("from", "EditPhotoActivity");
        // The result is handled in onActivityResult, which checks only for resultCode 101.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            ImageBeanData newBeanData = (ImageBeanData) data.getExtras().getSerializable("imgBean");
            if (newBeanData != null) {
                // The new bean takes the old one's tags so the event updates the same slot.
                newBeanData.setPageTag(selectImageBean.getPageTag());
                newBeanData.setImgTag(selectImageBean.getImgTag());
                selectImageBean = newBeanData;
                // A new photo starts unrotated, so all rotation state is reset before sizing and
                // loading run again.
                originalRotation = 0;
                rotationValue = 0;
                count = 0;
                calculateInSampleSize();
            }
        }
    }

    private ImagePicker imagePicker;

    public void complete(View v) {
        // Must run before posting so the bean carries the new crop data.
        afterChange();
        EventBus.getDefault().post(new SetImageBeanEvent(pageIndex, imgIndex, selectImageBean));
        finish();
    }

    private void afterChange() {
        CoordinateData.CoordinateFloatData leftRightData = mCropImageView.getImageData();
        // Converts from crop-frame pixels back to box units; e.g. a crop 150 wide in a 300-wide
        // frame, with a 600-wide box, gives 300. x and y are scaled back by initScale in the same
        // way.
        float widthRate = leftRightData.getWidth() * 1.0f / focusWidth;
        leftRightData.setWidth(imgBox.getWidth() * widthRate);

        float heightRate = leftRightData.getHeight() * 1.0f / focusHeight;
        leftRightData.setHeight(imgBox.getHeight() * heightRate);

        leftRightData.setX(leftRightData.getX() * 1.0f * initScale);
        leftRightData.setY(leftRightData.getY() * 1.0f * initScale);

        // The stored rotation plus this session's turns, kept within 0 to 359.
        int rotation = (rotationValue + originalRotation) % 360;
        leftRightData.setRotation(rotation);

        // At a quarter turn the image's sides trade places, so the stored width and height are
        // swapped to match.
        if (rotation == 90 || rotation == 270) {
            float temp = leftRightData.getWidth();
            leftRightData.setWidth(leftRightData.getHeight());
            leftRightData.setHeight(temp);
        }

        selectImageBean.setIsEdit(true);

        // The view-space data is kept as localData for reopening the editor, and the box-space
        // data is stored as uploadData.
        CoordinateData.CoordinateFloatData localData = mCropImageView.getFocusData(rotation);
        selectImageBean.setLocalData(localData);
        selectImageBean.setUploadData(leftRightData);
    }

    public void delImg(View view) {
        // Posts only the indexes, without a bean.
        EventBus.getDefault().post(new SetImageBeanEvent(pageIndex, imgIndex));
        finish();
    }

    private int focusWidth;
    private int focusHeight;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The crop view's image is recycled after the base teardown has run.
        mCropImageView.recycleImage();
    }
}
