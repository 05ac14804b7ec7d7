/*
 * Raw HashMap that serves as the common parent of the request parameter maps; the second
 * constructor copies every entry of the given map.
 */
package com.sytarel.timeprints.okhttp.requestMap;

import java.util.HashMap;
import java.util.Map;

public class MDBasicRequestMap extends HashMap {

    public MDBasicRequestMap() {
    }

    public MDBasicRequestMap(Map<String, String> map) {
        putAll(map);
    }
}
