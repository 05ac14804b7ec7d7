package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * An area of the region list (R.raw.diqu). Province and City extend it so that one wheel adapter
 * shows all three levels by name.
 */
public class District implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
