// Stand-in for the Umeng push SDK's UMessage (Umeng push cannot be had here): a push message read
// from its raw JSON ({"body": {"title": ..., "text": ..., "custom": ...}, ...}).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public final String title;
    public final String text;
    public final String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        title = body == null ? null : body.optString("title", null);
        text = body == null ? null : body.optString("text", null);
        custom = body == null ? null : body.optString("custom", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
