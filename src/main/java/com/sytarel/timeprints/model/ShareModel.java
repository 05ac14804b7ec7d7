/*
 * Bean for sharing a book: a book id, a nickname, a share URL and a share text, with
 * package-private fields behind getters and setters.
 */
package com.sytarel.timeprints.model;

public class ShareModel {
    int bookId;
    String bookNickName;
    String shareUrl;//分享Url
    /**
     * Starts with a fixed Chinese default text, so it is non-null unless setShareContent is called
     * with null.
     */
    String shareContent = "我做了一本照片书，大家快来看吧";

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookNickName() {
        return bookNickName;
    }

    public void setBookNickName(String bookNickName) {
        this.bookNickName = bookNickName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
