package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Answer of SMSCode: codeId identifies the code sent, and is passed back with the code the user types.
 */
public class CodeResponse extends BaseResponse {
    private int codeId;

    public int getCodeId() {
        return codeId;
    }
}
