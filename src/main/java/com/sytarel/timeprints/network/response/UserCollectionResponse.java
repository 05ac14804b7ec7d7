/*
 * Gson sets hasMore and result from the reply; a missing key leaves hasMore false and result null,
 * and getResult returns the parsed list itself.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of the dynamics a user collected.
 */
public class UserCollectionResponse extends BaseResponse {
    private boolean hasMore;
    private List<Dynamic> result;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Dynamic> getResult() {
        return result;
    }
}
