package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of a user's public books; totalCount counts all of them.
 */
public class UserBookListResponse extends BaseResponse {
    private boolean hasMore;
    private int totalCount;
    private List<BookWithFrontCover> result;

    public boolean isHasMore() {
        return hasMore;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<BookWithFrontCover> getResult() {
        return result;
    }
}
