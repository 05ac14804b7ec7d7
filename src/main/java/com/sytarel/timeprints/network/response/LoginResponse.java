package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.User;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

/**
 * A session: the user, the token sent with later requests, the chat token, and whether the
 * account was just created (then the profile is completed first).
 */
public class LoginResponse extends BaseResponse {
    private User user;
    private String token;
    private String rongyunToken;
    private boolean newUser;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
