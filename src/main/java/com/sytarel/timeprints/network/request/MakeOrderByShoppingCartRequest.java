/*
 * Order request for a checkout from the shopping cart. It adds two fields to MakeOrderRequest: the
 * cart ids as a single string and an express company id, each with a plain getter and setter.
 */
package com.sytarel.timeprints.network.request;

/**
 * @Description: 购物车下单
 */
public class MakeOrderByShoppingCartRequest extends MakeOrderRequest {

    private String shoppingCartIdsStr; //购物车id
    private int expressCompanyId; //快递方式id

    public String getShoppingCartIdsStr() {
        return shoppingCartIdsStr;
    }

    public void setShoppingCartIdsStr(String shoppingCartIdsStr) {
        this.shoppingCartIdsStr = shoppingCartIdsStr;
    }

    public int getExpressCompanyId() {
        return expressCompanyId;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        this.expressCompanyId = expressCompanyId;
    }

}
