/*
 * Serializable data holder for one condition of an activity: the condition and activity ids, a
 * condition price, an activity price, a reference id, a coupon flag, a creation time and an
 * express company. It has only plain getters and setters, with no checks or derived values.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;

public class ActivityCondition implements Serializable {
    private int activityConditionId;
    private int activityId;
    /**
     * Both prices are doubles, so any sums callers make follow floating-point rounding.
     */
    private double conditionPrice;
    private double activityPrice;
    private int refId;
    private boolean canUseCoupon;
    /**
     * Creation time is kept as a raw String; nothing here parses it.
     */
    private String createTime;
    /**
     * For Java serialization of this object to succeed while this field is non-null,
     * ExpressCompany must itself be Serializable.
     */
    private ExpressCompany expressCompany;

    public int getActivityConditionId() {
        return activityConditionId;
    }

    public void setActivityConditionId(int activityConditionId) {
        this.activityConditionId = activityConditionId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public double getConditionPrice() {
        return conditionPrice;
    }

    public void setConditionPrice(double conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public boolean isCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(boolean canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public ExpressCompany getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(ExpressCompany expressCompany) {
        this.expressCompany = expressCompany;
    }
}
