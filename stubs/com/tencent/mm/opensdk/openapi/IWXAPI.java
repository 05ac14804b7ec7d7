// Stand-in for the WeChat open SDK's IWXAPI (WeChat cannot be reached here).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Registers the app id with the WeChat app; false when that cannot be done. */
    boolean registerApp(String appId);

    /** Hands a request (e.g. a PayReq) to the WeChat app; false when it was not sent. */
    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();
}
