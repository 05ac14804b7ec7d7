/*
 * Gson fills hasMore and bookList from the reply's keys of the same names; a missing key leaves
 * false or null, and getBookList returns the parsed list itself.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of the user's works.
 */
public class MyBookListResponse extends BaseResponse {
    private boolean hasMore;
    private List<BookWithFrontCover> bookList;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<BookWithFrontCover> getBookList() {
        return bookList;
    }
}
