package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product (e.g. the moon lamp) on the Home page: appUrl is its intro page, skuPresentPrice the
 * lowest price of its SKUs (int, as in SkuVo).
 */
public class SpuVo implements Serializable {
    private int spuId;
    private String spuName;
    private String appUrl;
    private int skuPresentPrice;
    private List<ImageVo> imageList;

    public int getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getSkuPresentPrice() {
        return skuPresentPrice;
    }

    public List<ImageVo> getImageList() {
        return imageList;
    }
}
