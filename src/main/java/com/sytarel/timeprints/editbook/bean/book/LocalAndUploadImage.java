/*
 * Image library entry pairing an id with the list of images picked for a book.
 * BookDataUtil.saveLocalData stores lists of these as JSON under "bookImageList", setting the id
 * from the current time. delLocalData removes the entry whose id matches a book's bookImageId.
 */
package com.sytarel.timeprints.editbook.bean.book;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图库bean
 */

public class LocalAndUploadImage implements Serializable {
    private long bookImageId;//图库图片id
    private ArrayList<ImageBeanData> imageBeanData;

    public long getBookImageId() {
        return bookImageId;
    }

    public void setBookImageId(long bookImageId) {
        this.bookImageId = bookImageId;
    }

    public ArrayList<ImageBeanData> getImageBeanData() {
        return imageBeanData;
    }

    public void setImageBeanData(ArrayList<ImageBeanData> imageBeanData) {
        this.imageBeanData = imageBeanData;
    }

    public LocalAndUploadImage(ArrayList<ImageBeanData> imageBeanData) {
        this.imageBeanData = imageBeanData;
    }
}
