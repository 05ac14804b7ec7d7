package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A ranking category of the masters page (worksTypeId 0 is the overall ranking).
 */
public class Master implements Serializable {
    private int worksTypeId;
    private String name;

    public int getWorksTypeId() {
        return worksTypeId;
    }

    public void setWorksTypeId(int worksTypeId) {
        this.worksTypeId = worksTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
