package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Postage in yuan for an address and courier.
 */
public class PostageResponse extends BaseResponse {
    private double postage;

    public double getPostage() {
        return postage;
    }
}
