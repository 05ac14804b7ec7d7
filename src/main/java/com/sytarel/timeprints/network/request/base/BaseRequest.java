/*
 * Turns any object into a JSON string with a new Gson instance, for subclasses to call.
 */
package com.sytarel.timeprints.network.request.base;

import com.google.gson.Gson;

public class BaseRequest {
    protected static String getJson(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        return json;
    }
}
