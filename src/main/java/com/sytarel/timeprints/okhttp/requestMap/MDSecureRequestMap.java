/*
 * Builds a signed parameter map. The caller's entries are copied in, then timestamp, random nonce,
 * app_id, ver, plat and, when a user token is stored, token are added, and sign comes last. Order
 * matters here: getSignString hashes whatever the map holds at that moment, so sign must be put
 * after every other entry. Any entry added after construction is not covered by the signature.
 */
package com.sytarel.timeprints.okhttp.requestMap;

import android.text.TextUtils;

import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.utils.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public class MDSecureRequestMap extends MDBasicRequestMap {

    public MDSecureRequestMap(Map map) {
        super(map);
        put("timestamp", getTimestamp());
        put("rand", getRand(16));
        put("app_id", getApp_id());
        put("ver", getVer());
        put("plat", getPlat());
        if (!TextUtils.isEmpty(UserDataManeger.getInstance().getUserToken()))
            put("token", UserDataManeger.getInstance().getUserToken());
        put("sign", getSignString());
    }

    private String getTimestamp() {
        // Formats the current local time down to milliseconds, with hyphens between the date parts
        // and the time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS");
        return sdf.format(new Date());
    }


    /**
     * Copies the entries into a TreeMap so keys come out in natural String order, and adds
     * private_key only to that copy, never to the sent map. It joins the entries as key=value with
     * & and returns the MD5 of the result. Example: {b=2, a=1} with private_key=k hashes the
     * string a=1&b=2&private_key=k.
     */
    private String getSignString() {
        Map<String, String> params = new TreeMap<>();
        params.putAll(this);
        params.put("private_key", getPrivate_key());

        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (sb.length() == 0) {
                sb.append(key + "=" + value);
            } else {
                sb.append("&");
                sb.append(key + "=" + value);
            }
        }
        String sign = MD5.md5(sb.toString());
        return sign;
    }


    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Appends rCount characters, each chosen by reducing a random int below 248 modulo the 62
     * characters of ALLCHAR.
     */
    private String getRand(int rCount) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < rCount; i++) {
            sb.append(ALLCHAR.charAt(random.nextInt(248)
                    % ALLCHAR.length()));
        }
        return sb.toString();
    }

    private String getApp_id() {
        return "YOUR_APP_ID";
    }

    private String getPlat() {
        return "android";
    }

    private String getPrivate_key() {
        return "YOUR_PRIVATE_KEY";
    }

    private String getVer() {
        return "2.2.4";
    }

}
