package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * One attribute of a SKU, e.g. proName "尺寸", proValue "15cm".
 */
public class WmSkuPro implements Serializable {
    private String proName;
    private String proValue;

    public String getProName() {
        return proName;
    }

    public String getProValue() {
        return proValue;
    }
}
