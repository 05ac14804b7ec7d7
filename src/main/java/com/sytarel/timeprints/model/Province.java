/*
 * The top level of the region tree: its name and code come from District, plus the cities under
 * it.
 */
package com.sytarel.timeprints.model;

import java.util.List;

public class Province extends District {
    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
