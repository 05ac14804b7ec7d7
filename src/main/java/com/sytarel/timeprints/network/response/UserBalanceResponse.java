/*
 * Wraps one UserBalance object in a package-private field. AppIndexResponse also carries this type
 * alongside its other fields.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.UserBalance;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

public class UserBalanceResponse extends BaseResponse {
    UserBalance userBalance;

    public UserBalance getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(UserBalance userBalance) {
        this.userBalance = userBalance;
    }
}
