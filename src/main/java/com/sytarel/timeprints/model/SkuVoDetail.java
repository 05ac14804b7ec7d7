/*
 * Serializable SKU detail bean holding ids, status, names, an introduction, cost, market and
 * present prices, times, an image list and a WmSkuPro list. Compared with SkuVo, its prices use
 * different types and it adds skuStatus, skuCostPrice and spuName. It has only getters and
 * setters.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.util.List;

public class SkuVoDetail implements Serializable {
    private String createTime;
    private String customized;
    /**
     * The cost price is a double, while the market price below is a String, so comparing the two
     * needs a parse.
     */
    private double skuCostPrice;
    private int skuId;
    private String skuIntroduce;
    /**
     * A String here, unlike the int in SkuVo; arithmetic on it needs parsing, which fails on null
     * or non-numeric text.
     */
    private String skuMarketPrice;
    private String skuName;
    /**
     * The present price is a double, so it may hold fractions that SkuVo's int present price
     * cannot.
     */
    private double skuPresentPrice;
    /**
     * An int status whose values are not defined in this class.
     */
    private int skuStatus;
    private int spuId;
    private String updateTime;

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    /**
     * Declared after its own accessors, which is legal in Java and has no effect on behaviour.
     */
    private String spuName;
    /**
     * Typed as List, so unlike SkuVo any List implementation can be set.
     */
    private List<ImageVo> imageVoList;
    private List<WmSkuPro> skuProList;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomized() {
        return customized;
    }

    public void setCustomized(String customized) {
        this.customized = customized;
    }

    public double getSkuCostPrice() {
        return skuCostPrice;
    }

    public void setSkuCostPrice(double skuCostPrice) {
        this.skuCostPrice = skuCostPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuIntroduce() {
        return skuIntroduce;
    }

    public void setSkuIntroduce(String skuIntroduce) {
        this.skuIntroduce = skuIntroduce;
    }

    public String getSkuMarketPrice() {
        return skuMarketPrice;
    }

    public void setSkuMarketPrice(String skuMarketPrice) {
        this.skuMarketPrice = skuMarketPrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getSkuPresentPrice() {
        return skuPresentPrice;
    }

    public void setSkuPresentPrice(double skuPresentPrice) {
        this.skuPresentPrice = skuPresentPrice;
    }

    public int getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(int skuStatus) {
        this.skuStatus = skuStatus;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ImageVo> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(List<ImageVo> imageVoList) {
        this.imageVoList = imageVoList;
    }

    public List<WmSkuPro> getSkuProList() {
        return skuProList;
    }

    public void setSkuProList(List<WmSkuPro> skuProList) {
        this.skuProList = skuProList;
    }
}
