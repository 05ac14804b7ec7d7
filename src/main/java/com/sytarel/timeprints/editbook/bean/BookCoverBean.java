/*
 * Groups a cover view with a Dynamic record and the book data that carries the front cover, so one
 * object can pass all three between callers. The accessors only store and return the references,
 * with no checks.
 */
package com.sytarel.timeprints.editbook.bean;

import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.BookCoverView;

/**
 * 封面bean
 */

public class BookCoverBean {
    private BookCoverView bookCoverView;
    private Dynamic dynamic;
    private BookWithFrontCover frontCover;

    public Dynamic getDynamic() {
        return dynamic;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public BookWithFrontCover getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(BookWithFrontCover frontCover) {
        this.frontCover = frontCover;
    }

    public BookCoverView getBookCoverView() {
        return bookCoverView;
    }

    public void setBookCoverView(BookCoverView bookCoverView) {
        this.bookCoverView = bookCoverView;
    }
}
