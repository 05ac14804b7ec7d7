package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A banner entry. adType 1 opens url in a web page titled name; adType 2 opens the book whose id
 * is in innerPicUrl, shared through dynamicId.
 */
public class AdvertiseMent implements Serializable {
    private String picURL;
    private int adType;
    private String name;
    private String url;
    private String innerPicUrl;
    private int dynamicId;

    public String getPicURL() {
        return picURL;
    }

    public int getAdType() {
        return adType;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getInnerPicUrl() {
        return innerPicUrl;
    }

    public int getDynamicId() {
        return dynamicId;
    }
}
