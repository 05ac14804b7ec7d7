/*
 * One Discover selection with a main title, a subtitle and its books. The list is declared as
 * ArrayList, a Serializable type, so the whole selection can be serialized.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A Discover selection: its titles and the books in it.
 */
public class ListBookSelected implements Serializable {
    private String mainTitle;
    private String subTitle;
    private ArrayList<BookSelected> listBookSelectedWithComment;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ArrayList<BookSelected> getListBookSelectedWithComment() {
        return listBookSelectedWithComment;
    }
}
