package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * The editable profile fields of the current user. sex: 0 not set, 1 male, 2 female.
 */
public class UserInfoResponse extends BaseResponse {
    private String headURL;
    private String name;
    private int sex;
    private String birthday;

    public String getHeadURL() {
        return headURL;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
