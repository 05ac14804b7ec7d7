package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A delivery address. Passed between screens as the "address" extra. postCom / postComName /
 * postNum are filled only on an order's address (the courier chosen and its tracking number).
 */
public class Address implements Serializable {
    private int addressId;
    private String addressee;
    private String phoneNo;
    private String areaCode;
    private String areaName;
    private String direction;
    private String postCode;
    private boolean isDefault;
    private String postCom;
    private String postComName;
    private String postNum;

    public int getAddressId() {
        return addressId;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDirection() {
        return direction;
    }

    public String getPostCode() {
        return postCode;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPostCom() {
        return postCom;
    }

    public String getPostComName() {
        return postComName;
    }

    public String getPostNum() {
        return postNum;
    }
}
