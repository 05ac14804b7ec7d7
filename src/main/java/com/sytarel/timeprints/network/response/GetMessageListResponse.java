/*
 * Gson fills hasMore and result from one reply; a missing key leaves hasMore false and result
 * null, and getResult returns the list itself.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Message;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of system or user messages.
 */
public class GetMessageListResponse extends BaseResponse {
    private boolean hasMore;
    private List<Message> result;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Message> getResult() {
        return result;
    }
}
