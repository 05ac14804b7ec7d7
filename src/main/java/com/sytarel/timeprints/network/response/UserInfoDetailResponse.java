/*
 * Wraps the UserDetail that Gson reads from the reply's userDetail object; getUserDetail gives
 * null when that object is absent.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.UserDetail;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class UserInfoDetailResponse extends BaseResponse {
    private UserDetail userDetail;

    public UserDetail getUserDetail() {
        return userDetail;
    }
}
