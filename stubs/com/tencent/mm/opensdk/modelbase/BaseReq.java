// Stand-in for the WeChat open SDK's BaseReq (WeChat cannot be reached here): base of requests
// sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
