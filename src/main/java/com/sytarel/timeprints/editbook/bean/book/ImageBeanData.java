package com.sytarel.timeprints.editbook.bean.book;

import android.text.TextUtils;

import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.crop.CoordinateData.CoordinateFloatData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;

import java.io.Serializable;

/**
 * A phone photo as used in a book: where it is (url = local path), its MediaStore id (replaced by
 * the server's image id once uploaded), its pixel size, the box it fills and how it is cropped
 * there (localData for the editor, uploadData in template units for the server). pageTag /
 * imgTag mark which page and slot a copy belongs to while photos are grouped into pages.
 */
public class ImageBeanData implements Serializable, Cloneable {
    private String url;
    private String imageId;
    private String fileName;
    private int width;
    private int height;
    private ImageBox imgBox;
    private String pageTag;
    private String imgTag;
    private CoordinateFloatData localData;
    private CoordinateFloatData uploadData;
    private boolean isEdit;
    // Size of the bitmap as last shown, and how much it was scaled down from the file to load it.
    private float imgShowWidth;
    private float imgShowHeight;
    private float baseImageScale = 1f;
    private int uploadPageIndex;
    private int uploadImgIndex;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The photo's shape (ConstantUtil.ImageType), which decides the kind of frame it suits;
     * NOIMG for an empty slot.
     */
    public int getImageType() {
        if (TextUtils.isEmpty(url)) {
            return ConstantUtil.ImageType.NOIMG;
        }
        if (width > height) {
            return ConstantUtil.ImageType.LANDSCAPE;
        }
        if (width < height) {
            return ConstantUtil.ImageType.PORTRAIT;
        }
        return ConstantUtil.ImageType.SQUARE;
    }

    public ImageBox getImgBox() {
        return imgBox;
    }

    public void setImgBox(ImageBox imgBox) {
        this.imgBox = imgBox;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getImgTag() {
        return imgTag;
    }

    public void setImgTag(String imgTag) {
        this.imgTag = imgTag;
    }

    public CoordinateFloatData getLocalData() {
        return localData;
    }

    /**
     * The crop is also measured against the box it fills, so that the page can tell how far the
     * photo is enlarged (blur check).
     */
    public void setLocalData(CoordinateFloatData localData) {
        this.localData = localData;
        if (localData != null && imgBox != null) {
            localData.setBaseScale(imgBox.getWidth(), imgBox.getHeight());
        }
    }

    public CoordinateFloatData getUploadData() {
        return uploadData;
    }

    public void setUploadData(CoordinateFloatData uploadData) {
        this.uploadData = uploadData;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public float getImgShowWidth() {
        return imgShowWidth;
    }

    public void setImgShowWidth(float imgShowWidth) {
        this.imgShowWidth = imgShowWidth;
    }

    public float getImgShowHeight() {
        return imgShowHeight;
    }

    public void setImgShowHeight(float imgShowHeight) {
        this.imgShowHeight = imgShowHeight;
    }

    public float getBaseImageScale() {
        return baseImageScale;
    }

    public void setBaseImageScale(float baseImageScale) {
        this.baseImageScale = baseImageScale;
    }

    public void setUploadPageIndex(int uploadPageIndex) {
        this.uploadPageIndex = uploadPageIndex;
    }

    public void setUploadImgIndex(int uploadImgIndex) {
        this.uploadImgIndex = uploadImgIndex;
    }

    // Shallow copy: the copy shares the box and crop data objects, which are replaced, not
    // changed, when a photo is edited.
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Copies of one photo (in the pool, on pages, passed through intents) are the same photo when
    // they point at the same file; photos without a file are only equal to themselves.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageBeanData)) {
            return false;
        }
        String otherUrl = ((ImageBeanData) o).url;
        return url != null && url.equals(otherUrl);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
