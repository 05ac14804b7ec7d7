/*
 * Holds a Book with its User, two flags and a share URL string. Each has a getter and setter with
 * no checks.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.User;
import com.sytarel.timeprints.editbook.bean.book.Book;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class BookResponse extends BaseResponse {
    private Book book;
    private User user;
    /**
     * The accessors are isCollect and setCollect, so bean-style tools see a property named
     * collect. Under Gson's default naming, the key is still the field name isCollect. isFavorite
     * works the same way.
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

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }
}
