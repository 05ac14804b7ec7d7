/*
 * The city level of the region tree: its name and code come from District, plus the districts
 * below it.
 */
package com.sytarel.timeprints.model;

import java.util.List;

public class City extends District {
    private List<District> districtList;

    public List<District> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }
}
