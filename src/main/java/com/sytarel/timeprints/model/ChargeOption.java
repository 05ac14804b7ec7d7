package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A recharge offer: pay payAmount, get gainAmount credited. Both are decimal strings.
 */
public class ChargeOption implements Serializable {
    private int id;
    private String gainAmount;
    private String payAmount;

    public int getId() {
        return id;
    }

    public String getGainAmount() {
        return gainAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
