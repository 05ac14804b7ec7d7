/*
 * Extends the base response with result, a list of BalanceHistory entries, and the hasMore flag;
 * both are read through getters only.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.BalanceHistory;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * One page of wallet movements.
 */
public class GetBalanceHistoryList extends BaseResponse {
    private boolean hasMore;
    private List<BalanceHistory> result;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<BalanceHistory> getResult() {
        return result;
    }
}
