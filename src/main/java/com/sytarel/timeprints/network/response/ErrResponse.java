package com.sytarel.timeprints.network.response;

/**
 * The other error convention: code (0 = ok) and msg at the top level, not inside "err".
 */
public class ErrResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
