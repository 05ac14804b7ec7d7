/*
 * Carries the cart entries Gson reads from the reply's shoppingCartList array; getShoppingCartList
 * returns that list directly, or null if it is absent.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.editbook.bean.shoppingcart.ShoppingCart;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class ShoppingCartListResponse extends BaseResponse {
    private List<ShoppingCart> shoppingCartList;

    public List<ShoppingCart> getShoppingCartList() {
        return shoppingCartList;
    }
}
