/*
 * Pairs a result list of ListBookSelected items with a hasMore flag. If never set, they are null
 * and false, so callers should check the list before iterating.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.ListBookSelected;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class DiscoverListResponse extends BaseResponse {
    private boolean hasMore;

    private List<ListBookSelected> result;


    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<ListBookSelected> getResult() {
        return result;
    }

    public void setResult(List<ListBookSelected> result) {
        this.result = result;
    }
}
