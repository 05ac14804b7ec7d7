/*
 * Holds an int otpcodeId, which is 0 until set, and a string in optUrl. Each has a getter and
 * setter with no checks.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class OTPCodeResponse extends BaseResponse {
    private int otpcodeId;
    private String optUrl;

    public int getOtpcodeId() {
        return otpcodeId;
    }

    public void setOtpcodeId(int otpcodeId) {
        this.otpcodeId = otpcodeId;
    }

    public String getOptUrl() {
        return optUrl;
    }

    public void setOptUrl(String optUrl) {
        this.optUrl = optUrl;
    }
}
