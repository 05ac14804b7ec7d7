// Stand-in for the Umeng push SDK's UTrack (Umeng push cannot be had here): message-click tracking
// is only logged, nothing is sent.
package com.umeng.message;

import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    private UTrack() {
    }

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        Log.d("UTrack", "message click (not reported, no push service): " + msg.title);
    }
}
