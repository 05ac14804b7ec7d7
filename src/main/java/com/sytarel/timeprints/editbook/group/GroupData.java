/*
 * Holds a pair of BookData objects, one for the left and one for the right, through plain getters
 * and setters with no checks, so either may be null.
 */
package com.sytarel.timeprints.editbook.group;

import com.sytarel.timeprints.editbook.bean.book.BookData;

public class GroupData {

    private BookData leftBookData;
    private BookData rightBookData;

    public BookData getLeftBookData() {
        return leftBookData;
    }

    public void setLeftBookData(BookData leftBookData) {
        this.leftBookData = leftBookData;
    }

    public BookData getRightBookData() {
        return rightBookData;
    }

    public void setRightBookData(BookData rightBookData) {
        this.rightBookData = rightBookData;
    }
}
