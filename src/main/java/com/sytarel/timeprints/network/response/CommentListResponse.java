/*
 * Holds a list of UserEvaluateDynamic comments together with a hasMore flag. The flag reads false
 * unless it is set, and the list stays null until assigned.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.UserEvaluateDynamic;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class CommentListResponse extends BaseResponse {
    private List<UserEvaluateDynamic> evaluateList;
    private boolean hasMore;

    public List<UserEvaluateDynamic> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<UserEvaluateDynamic> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
