/*
 * Request map that always holds a token entry: the stored user token, or an empty string when none
 * is stored, so the key is present either way.
 */
package com.sytarel.timeprints.okhttp.requestMap;

import com.sytarel.timeprints.UserDataManeger;

public class MDTokenRequestMap extends MDBasicRequestMap {

    public MDTokenRequestMap() {
        String userToken = UserDataManeger.getInstance().getUserToken();
        if (userToken != null)
            put("token", userToken);
        else
            put("token", "");
    }
}
