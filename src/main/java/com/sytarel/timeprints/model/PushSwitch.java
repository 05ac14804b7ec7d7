package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * The stored push setting of a device, as saved by app/my/saveswitch.
 */
public class PushSwitch implements Serializable {
    private int type;
    private boolean isOn;
    private int receiveNum;
}
