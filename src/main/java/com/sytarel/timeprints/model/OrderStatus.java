/*
 * Pairs an integer dictValue with a display string outName; it is a plain getter and setter bean
 * with no lookup logic.
 */
package com.sytarel.timeprints.model;

/**
 * 订单状态
 */
public class OrderStatus {

    private int dictValue;
    private String outName;

    public int getDictValue() {
        return dictValue;
    }

    public void setDictValue(int dictValue) {
        this.dictValue = dictValue;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }
}
