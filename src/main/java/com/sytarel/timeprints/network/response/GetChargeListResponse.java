/*
 * Gson fills result from the reply's result array; getResult returns that list uncopied, or null
 * when the array is absent.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.ChargeOption;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * The recharge offers.
 */
public class GetChargeListResponse extends BaseResponse {
    private List<ChargeOption> result;

    public List<ChargeOption> getResult() {
        return result;
    }
}
