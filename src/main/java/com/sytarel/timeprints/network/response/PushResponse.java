/*
 * Holds the push switches as a plain array rather than a list. The getter returns the array
 * itself, so writes to its elements change this object.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.PushSwitch;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class PushResponse extends BaseResponse {

    private PushSwitch[] pushSwitchList;

    public PushSwitch[] getPushSwitchList() {
        return pushSwitchList;
    }

    public void setPushSwitchList(PushSwitch[] pushSwitchList) {
        this.pushSwitchList = pushSwitchList;
    }
}
