/*
 * Token request map that adds the current user's id as a userId string. getUserInfo must return an
 * object at construction time, or the constructor fails.
 */
package com.sytarel.timeprints.okhttp.requestMap;

import com.sytarel.timeprints.UserDataManeger;

public class MDUserIdRequestMap extends MDTokenRequestMap {

    public MDUserIdRequestMap() {
        String userToken = UserDataManeger.getInstance().getUserInfo().getUserId()+"";
        if (userToken != null)
            put("userId", userToken);
        else
            put("userId", "");
    }
}
