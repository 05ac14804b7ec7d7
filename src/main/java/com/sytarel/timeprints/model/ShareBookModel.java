package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A book to share to the circle once its order is placed; a list of these is sent as JSON
 * ("dynamicsJsonStr" of app/shareBooks).
 */
public class ShareBookModel implements Serializable {
    private int bookId;
    private String content;

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
