/*
 * Carries a ShoppingCart result and an ArrayList of SkuVo details: the type that LanternRequest's
 * two asynchronous calls pass to their callbacks. Both fields are package-private and are null
 * when never set.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.editbook.bean.shoppingcart.ShoppingCart;
import com.sytarel.timeprints.model.SkuVo;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.ArrayList;

public class LanternTypeResponse extends BaseResponse{

    ShoppingCart result;
    ArrayList<SkuVo> skuVoDetailList;

    public ShoppingCart getResult() {
        return result;
    }

    public void setResult(ShoppingCart result) {
        this.result = result;
    }

    public ArrayList<SkuVo> getSkuVoDetailList() {
        return skuVoDetailList;
    }

    public void setSkuVoDetailList(ArrayList<SkuVo> skuVoDetailList) {
        this.skuVoDetailList = skuVoDetailList;
    }
}
