package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A shop activity (promotion); only running ones (on) are applied to an order.
 */
public class Excercise implements Serializable {
    private boolean on;

    public boolean isOn() {
        return on;
    }
}
