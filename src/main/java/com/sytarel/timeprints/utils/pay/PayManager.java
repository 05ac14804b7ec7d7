package com.sytarel.timeprints.utils.pay;

import com.google.gson.Gson;

/**
 * Holds the pay info of the payment under way: the screens hand over the server's Alipay or
 * WeChat part as JSON and read it back as an entity.
 */
public class PayManager {
    private static PayManager instance;

    private final Gson gson = new Gson();
    private AliPayEntity aliPayEntity;
    private WXPayEntity wxPayEntity;

    private PayManager() {
    }

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void setResultAliData(String json) {
        aliPayEntity = gson.fromJson(json, AliPayEntity.class);
    }

    public AliPayEntity getPayResult_Alipay() {
        return aliPayEntity;
    }

    public void setResultWxData(String json) {
        wxPayEntity = gson.fromJson(json, WXPayEntity.class);
    }

    public WXPayEntity getWXPayResult() {
        return wxPayEntity;
    }
}
