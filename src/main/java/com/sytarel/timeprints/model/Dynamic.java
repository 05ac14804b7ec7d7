/*
 * Holds one shared book of the circle feed: the book and its id, the sharing user, share link,
 * text, time, the favorite and collect flags with counts, the users in favoriteUserList, and
 * comments with their count. Several of these fields have setters so a screen can update the
 * object in place after an action. Content, time, share total and both lists can only be read.
 * Being Serializable requires its BookWithFrontCover, UserWithFollow and UserEvaluateDynamic
 * fields to be serializable too, or writing it fails.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;

import java.io.Serializable;
import java.util.List;

/**
 * A book shared to the circle feed, with its author, likes and comments. Passed between screens
 * as an extra, and an empty instance serves as the list header placeholder.
 */
public class Dynamic implements Serializable {
    private int dynamicId;
    private int bookId;
    private BookWithFrontCover book;
    private UserWithFollow user;
    private String shareUrl;
    private String content;
    private String createTime;
    private boolean isFavorite;
    private int favoriteCount;
    private boolean isCollect;
    private List<UserWithFollow> favoriteUserList;
    private int evaluateCount;
    private List<UserEvaluateDynamic> evaluateList;
    private int totalShare;

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public BookWithFrontCover getBook() {
        return book;
    }

    public void setBook(BookWithFrontCover book) {
        this.book = book;
    }

    public UserWithFollow getUser() {
        return user;
    }

    public void setUser(UserWithFollow user) {
        this.user = user;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Sets only the flag, and favoriteCount is set separately, so the count does not follow this
     * change by itself.
     */
    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public List<UserWithFollow> getFavoriteUserList() {
        return favoriteUserList;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    /**
     * Sets only the count and leaves evaluateList untouched, so after this call the count and the
     * list's size can differ.
     */
    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public List<UserEvaluateDynamic> getEvaluateList() {
        return evaluateList;
    }

    public int getTotalShare() {
        return totalShare;
    }
}
