/*
 * Gson fills orderStatus from the reply's orderStatus array; getOrderStatus returns that list
 * itself, or null when the key is missing.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.OrderStatus;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.ArrayList;

/**
 * The order statuses, one tab each.
 */
public class OrderStatusResponse extends BaseResponse {
    private ArrayList<OrderStatus> orderStatus;

    public ArrayList<OrderStatus> getOrderStatus() {
        return orderStatus;
    }
}
