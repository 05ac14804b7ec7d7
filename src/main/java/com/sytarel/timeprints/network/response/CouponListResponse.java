/*
 * Response holding the coupon list in couponList, which is read through a getter only.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Coupon;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class CouponListResponse extends BaseResponse {
    private List<Coupon> couponList;

    public List<Coupon> getCouponList() {
        return couponList;
    }
}
