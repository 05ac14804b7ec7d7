package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A courier. postCom is its code, matched against an order address's postCom; isDefault marks
 * the one preselected.
 */
public class ExpressCompany implements Serializable {
    private int expressCompanyId;
    private String name;
    private String postCom;
    private boolean isDefault;

    public int getExpressCompanyId() {
        return expressCompanyId;
    }

    public String getName() {
        return name;
    }

    public String getPostCom() {
        return postCom;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
