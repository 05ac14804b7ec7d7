/*
 * Saves response objects as JSON in shared preferences and reads them back by class. The key is
 * the request URL followed by every parameter value. saveCache and getCache build that key the
 * same way, so a saved object is found only when the URL and the values match, in the same
 * iteration order.
 */
package com.sytarel.timeprints.network.request.base;

import com.google.gson.Gson;
import com.sytarel.timeprints.okhttp.requestMap.MDBasicRequestMap;
import com.sytarel.timeprints.utils.MySharedpreferences;

public class MDCacheRequest {
    protected void saveCache(String url, MDBasicRequestMap params, Object object) {
        Gson gson = new Gson();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        // With url "u" and values 3 and 5, the key becomes "u35". The value + "" step turns a null
        // value into the text "null".
        for (Object value : params.values()) {
            stringBuilder.append(value + "");
        }
        //以URL和参数拼接为key
        MySharedpreferences.putString(stringBuilder.toString(), gson.toJson(object));
    }

    protected <T> T getCache(String url, MDBasicRequestMap params, Class<T> clazz) {
        Gson gson = new Gson();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        for (Object value : params.values()) {
            stringBuilder.append(value + "");
        }
        String s = MySharedpreferences.getString(stringBuilder.toString());
        return gson.fromJson(s, clazz);
    }


}
