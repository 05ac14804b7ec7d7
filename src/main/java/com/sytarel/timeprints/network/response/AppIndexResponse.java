/*
 * Bundles several values into one response: the user's details and balance, a new-message flag,
 * per-status order counts and a shopping cart count. Each is a bare field with a getter and setter
 * and no checks.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.OrderStatusWithNum;
import com.sytarel.timeprints.model.UserBalance;
import com.sytarel.timeprints.model.UserDetail;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class AppIndexResponse extends BaseResponse {
    private UserDetail userDetail;
    /**
     * The getter is named isHasNewMessage because the field itself is hasNewMessage. Under Gson's
     * default naming, the field name is the JSON key.
     */
    private boolean hasNewMessage;
    private List<OrderStatusWithNum> orderStatus;
    /**
     * This is an int, so it reads 0 when never set rather than null, unlike the object fields
     * here.
     */
    private int shoppingCartCount;
    private UserBalance userBalance;

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public List<OrderStatusWithNum> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<OrderStatusWithNum> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public void setShoppingCartCount(int shoppingCartCount) {
        this.shoppingCartCount = shoppingCartCount;
    }

    public UserBalance getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(UserBalance userBalance) {
        this.userBalance = userBalance;
    }
}
