package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * How many of the user's orders are in one status (dictValue 1..4), with the status label.
 */
public class OrderStatusWithNum implements Serializable {
    private int num;
    private int dictValue;
    private String outName;

    public int getNum() {
        return num;
    }

    public int getDictValue() {
        return dictValue;
    }

    public String getOutName() {
        return outName;
    }
}
