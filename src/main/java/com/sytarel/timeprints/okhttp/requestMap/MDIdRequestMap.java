/*
 * Token request map that also carries a fixed lawyerId parameter.
 */
package com.sytarel.timeprints.okhttp.requestMap;

public class MDIdRequestMap extends MDTokenRequestMap {

    public MDIdRequestMap() {
        put("lawyerId", "1001");
    }
}
