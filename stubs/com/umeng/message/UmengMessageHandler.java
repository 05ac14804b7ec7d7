// Stand-in for the Umeng push SDK's UmengMessageHandler (Umeng push cannot be had here): the
// handler PushAgent hands incoming messages to. No push channel exists here, so nothing arrives.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** A custom (non-notification) message arrived; subclasses act on it. This only logs it. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
        Log.d("UmengMessageHandler", "custom message: " + msg.getRaw());
    }
}
