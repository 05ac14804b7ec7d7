/*
 * Unlike the other response types here, this one extends ErrResponse. It adds an order id and two
 * payment payloads: a WXPayEntity under wx and an AliPayEntity under zfb. orderId reads 0 when
 * never set.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.utils.pay.AliPayEntity;
import com.sytarel.timeprints.utils.pay.WXPayEntity;

public class MakeOrderResponse extends ErrResponse {
    private int orderId;
    private WXPayEntity wx;
    private AliPayEntity zfb;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public WXPayEntity getWx() {
        return wx;
    }

    public void setWx(WXPayEntity wx) {
        this.wx = wx;
    }

    public AliPayEntity getZfb() {
        return zfb;
    }

    public void setZfb(AliPayEntity zfb) {
        this.zfb = zfb;
    }


}
