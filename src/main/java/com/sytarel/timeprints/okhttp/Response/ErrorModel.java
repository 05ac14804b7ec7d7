package com.sytarel.timeprints.okhttp.Response;

import java.io.Serializable;

/**
 * The "err" object of every response: code 0 means success, otherwise msg says what failed.
 */
public class ErrorModel implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
