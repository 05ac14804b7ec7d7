package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A coupon. type: 1 money off above couponConditionPrice, 2 free order, 3 money off any order,
 * 4 free postage, 5 discount (price multiplied by discount). status 0 = not used. endTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class Coupon implements Serializable {
    private int couponId;
    private String name;
    private int type;
    private int status;
    private double couponPrice;
    private double couponConditionPrice;
    private double discount;
    private String endTime;

    public int getCouponId() {
        return couponId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public double getCouponConditionPrice() {
        return couponConditionPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }
}
