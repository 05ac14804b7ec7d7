// Stand-in for the WeChat open SDK's WXAPIFactory (WeChat cannot be reached here). The IWXAPI it
// makes has no WeChat app to talk to: registerApp and sendReq return false (nothing sent, so a
// WeChat Pay order stays unpaid) and isWXAppInstalled is false.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                Log.i("WXAPI", "cannot register " + id + ": WeChat is not available");
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "not sent (WeChat is not available): " + req.getClass().getSimpleName()
                        + " for " + appId);
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }
        };
    }
}
