package com.sytarel.timeprints.editbook.bean.book;

import com.sytarel.timeprints.editbook.bean.BookType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A book kept on the phone (preference "bookList", as JSON): a draft being edited (isUpload 0)
 * or a book already uploaded (isUpload 1, bookId set), with its pages, its format and the craft
 * and prices chosen, and the id of its photo pool (bookImageId, see LocalAndUploadImage).
 */
public class LocalAndUploadData implements Serializable {
    private int userId;
    private int bookId;
    private String bookName;
    private String bookNickName;
    private int minPage;
    private int maxPage;
    private BookType bookType;
    private boolean imageSave;
    private int isUpload;
    private ArrayList<BookData> localData;

    public double basePrice;
    public double price;
    public int techniqueId;
    public int pagerId;
    public int filmId;
    public int bindingId;
    public int pagerPvc;
    public long bookImageId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookNickName() {
        return bookNickName;
    }

    public void setBookNickName(String bookNickName) {
        this.bookNickName = bookNickName;
    }

    public int getMinPage() {
        return minPage;
    }

    public void setMinPage(int minPage) {
        this.minPage = minPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public BookType getBookType() {
        return bookType;
    }

    public void setBookType(BookType bookType) {
        this.bookType = bookType;
    }

    public boolean isImageSave() {
        return imageSave;
    }

    public void setImageSave(boolean imageSave) {
        this.imageSave = imageSave;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public ArrayList<BookData> getLocalData() {
        return localData;
    }

    public void setLocalData(ArrayList<BookData> localData) {
        this.localData = localData;
    }

    public long getBookImageId() {
        return bookImageId;
    }

    public void setBookImageId(long bookImageId) {
        this.bookImageId = bookImageId;
    }

    /**
     * Inner pages only, as counted for the server: all pages but the front cover, front flap,
     * spine, title page, colophon and back flap.
     */
    public int getPageCount() {
        return localData == null ? 0 : Math.max(localData.size() - 6, 0);
    }

    // The same book of the same user: a draft is known by its photo pool id, an uploaded book by
    // its server id (either is 0 when not yet given).
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalAndUploadData)) {
            return false;
        }
        LocalAndUploadData other = (LocalAndUploadData) o;
        if (userId != other.userId) {
            return false;
        }
        return (bookImageId != 0 && bookImageId == other.bookImageId)
                || (bookId != 0 && bookId == other.bookId);
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
