package com.sytarel.timeprints.editbook.bean.book;

import com.sytarel.timeprints.editbook.bean.BookType;

import java.io.Serializable;

/**
 * A book as listed (works, cart, orders, feed): id, name, format, page count, owner, whether it
 * is public and the dynamic it was shared as.
 */
public class BookThumb implements Serializable {
    private int bookId;
    private String name;
    private BookType bookType;
    private int pageCount;
    private int userId;
    private int userdynamicId;
    private boolean isPublic;
    private String createTime;

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public BookType getBookType() {
        return bookType;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserdynamicId() {
        return userdynamicId;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public String getCreateTime() {
        return createTime;
    }
}
