/*
 * Carries an image bean with the page index and image index it belongs to, plus an optional
 * previous bean and an int deal field. Callers pick a constructor by how much they know, and
 * fields it doesn't set keep Java defaults.
 */
package com.sytarel.timeprints.event;

import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;

public class SetImageBeanEvent {
    private int pageIndex;
    private int imgIndex;
    private ImageBeanData imgBean;
    /**
     * Null unless the four-argument constructor or setOldBean supplies it.
     */
    private ImageBeanData oldBean;
    /**
     * No constructor sets this, so it stays 0 until setDeal is called.
     */
    private int deal;

    public SetImageBeanEvent(int pageIndex, int imgIndex, ImageBeanData imgBean) {
        this.pageIndex = pageIndex;
        this.imgIndex = imgIndex;
        this.imgBean = imgBean;
    }

    public int getDeal() {
        return deal;
    }

    public void setDeal(int deal) {
        this.deal = deal;
    }

    public SetImageBeanEvent(int pageIndex, int imgIndex, ImageBeanData imgBean, ImageBeanData oldBean) {
        this.pageIndex = pageIndex;
        this.imgIndex = imgIndex;
        this.imgBean = imgBean;
        this.oldBean = oldBean;
    }

    public SetImageBeanEvent() {
    }

    /**
     * Leaves both beans null, so readers of getImgBean must handle null.
     */
    public SetImageBeanEvent(int pageIndex, int imgIndex) {
        this.pageIndex = pageIndex;
        this.imgIndex = imgIndex;
    }

    public ImageBeanData getImgBean() {
        return imgBean;
    }

    public ImageBeanData getOldBean() {
        return oldBean;
    }

    public void setOldBean(ImageBeanData oldBean) {
        this.oldBean = oldBean;
    }

    public void setImgBean(ImageBeanData imgBean) {
        this.imgBean = imgBean;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getImgIndex() {
        return imgIndex;
    }

    public void setImgIndex(int imgIndex) {
        this.imgIndex = imgIndex;
    }
}
