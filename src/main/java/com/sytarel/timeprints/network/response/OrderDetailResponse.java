/*
 * Holds one Order that Gson reads from the reply's order object; it is null when that object is
 * absent.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class OrderDetailResponse extends BaseResponse {
    private Order order;

    public Order getOrder() {
        return order;
    }
}
