package com.sytarel.timeprints.utils.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields of a WeChat pay request (PayReq), as prepared and signed by the server.
 */
public class WXPayEntity implements Serializable {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    // "package" is a Java keyword.
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
