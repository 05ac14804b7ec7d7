package com.sytarel.timeprints.model;

import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;

import java.io.Serializable;

/**
 * One line of an order: a self-made book (type 1, book and techniqueLog) or a product (type 2,
 * skuVoDetail). shareContent / isChecked hold the user's choice to share the book once paid.
 */
public class OrderGoods implements Serializable {
    private int type;
    private BookWithFrontCover book;
    private SkuVoDetail skuVoDetail;
    private int customizedStatus;
    private int number;
    private double price;
    private String shareContent;
    private boolean isChecked;
    public BookWithFrontCover.TechniqueLog techniqueLog;

    public int getType() {
        return type;
    }

    public BookWithFrontCover getBook() {
        return book;
    }

    public SkuVoDetail getSkuVoDetail() {
        return skuVoDetail;
    }

    public int getCustomizedStatus() {
        return customizedStatus;
    }

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
