/*
 * Gson parses the result array into an ArrayList of Order; getResult returns that same list, or
 * null when result is absent.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.ArrayList;

/**
 * One page of the user's orders.
 */
public class MyOrderResponse extends BaseResponse {
    private ArrayList<Order> result;

    public ArrayList<Order> getResult() {
        return result;
    }
}
