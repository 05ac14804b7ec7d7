/*
 * Holds one book of a Discover selection with its book data, author, and comment and like counts,
 * and offers only getters. It is Serializable because ListBookSelected keeps a list of these, and
 * serializing that list needs each element to be serializable.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.User;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;

import java.io.Serializable;

/**
 * A book picked for a Discover selection, with its author and counters.
 */
public class BookSelected implements Serializable {
    private int bookId;
    private int userdynamicId;
    private String pic;
    private String selectedName;
    private String selectedTypeId;
    private BookWithFrontCover bookWithPage;
    private int commentNumber;
    private int zanNumber;
    /**
     * The author is part of the serialized form, so User must also be Serializable for writing
     * this object to succeed.
     */
    private User user;

    public int getBookId() {
        return bookId;
    }

    public int getUserdynamicId() {
        return userdynamicId;
    }

    public String getPic() {
        return pic;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public String getSelectedTypeId() {
        return selectedTypeId;
    }

    public BookWithFrontCover getBookWithPage() {
        return bookWithPage;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getZanNumber() {
        return zanNumber;
    }

    public User getUser() {
        return user;
    }
}
