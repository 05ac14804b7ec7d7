package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Qiniu upload token for a new avatar.
 */
public class HeadQNResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
