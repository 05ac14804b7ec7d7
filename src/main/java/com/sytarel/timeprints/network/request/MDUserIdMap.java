/*
 * A raw HashMap that holds the current user's id, cast to int and stored as a string under
 * "userId".
 */
package com.sytarel.timeprints.network.request;

import com.sytarel.timeprints.UserDataManeger;

import java.util.HashMap;

public class MDUserIdMap extends HashMap {
    public MDUserIdMap() {
        put("userId", ""+(int)UserDataManeger.getInstance().getUserInfo().getUserId());
    }
}
