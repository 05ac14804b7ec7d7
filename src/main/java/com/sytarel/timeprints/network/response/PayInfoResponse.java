/*
 * Carries the same two payment payloads as MakeOrderResponse, an AliPayEntity under zfb and a
 * WXPayEntity under wx. It extends BaseResponse instead and has no order id.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.pay.AliPayEntity;
import com.sytarel.timeprints.utils.pay.WXPayEntity;

/**
 * Description：获取支付信息相应
 */
public class PayInfoResponse extends BaseResponse {
    private AliPayEntity zfb;
    private WXPayEntity wx;

    public AliPayEntity getZfb() {
        return zfb;
    }

    public void setZfb(AliPayEntity zfb) {
        this.zfb = zfb;
    }

    public WXPayEntity getWx() {
        return wx;
    }

    public void setWx(WXPayEntity wx) {
        this.wx = wx;
    }
}
