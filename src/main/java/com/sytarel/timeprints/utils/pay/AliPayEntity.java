package com.sytarel.timeprints.utils.pay;

import java.io.Serializable;

/**
 * Alipay order info as signed by the server, handed as is to the Alipay SDK.
 */
public class AliPayEntity implements Serializable {
    private String signedString;

    public String getSignedString() {
        return signedString;
    }
}
