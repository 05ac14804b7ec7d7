package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * Ids of the messages the server holds, compared with the ids already seen to show red dots.
 */
public class RedResponse extends BaseResponse {
    private int[] userMessageId;
    private int[] sysMessageId;

    public int[] getUserMessageId() {
        return userMessageId;
    }

    public int[] getSysMessageId() {
        return sysMessageId;
    }
}
