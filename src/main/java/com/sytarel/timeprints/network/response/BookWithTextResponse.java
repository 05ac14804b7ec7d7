/*
 * Same shape as BookResponse, except the book field is a BookWithFrontCover instead of a Book. It
 * sits alongside the User, the collect and favorite flags and a share URL.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.User;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class BookWithTextResponse extends BaseResponse {
    private BookWithFrontCover book;
    private User user;
    /**
     * The setters take collect and favorite but assign to isCollect and isFavorite. Under Gson's
     * default naming, the field names, not the property names, are the keys.
     */
    private boolean isCollect;
    private boolean isFavorite;
    private String shareUrl;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public BookWithFrontCover getBook() {
        return book;
    }

    public void setBook(BookWithFrontCover book) {
        this.book = book;
    }
}
