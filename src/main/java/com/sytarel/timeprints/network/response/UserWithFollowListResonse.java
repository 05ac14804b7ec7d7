/*
 * Gson sets hasMore and result from one reply; when a key is absent hasMore stays false and result
 * null, and getResult returns the parsed list uncopied.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of users found by a search.
 */
public class UserWithFollowListResonse extends BaseResponse {
    private boolean hasMore;
    private List<UserWithFollow> result;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<UserWithFollow> getResult() {
        return result;
    }
}
