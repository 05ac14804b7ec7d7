/*
 * Serializable SKU bean with names, two introduction strings, int prices, times, an image list and
 * a WmSkuPro list. Fields are declared in several places between the accessors, but all of them
 * are ordinary getter and setter pairs with no logic.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuVo implements Serializable {
    private String createTime;
    private ArrayList<ImageVo> imageVoList; //皮肤图片对象列表
    /**
     * skuIntroduce and skuIntroduction are separate fields, each with its own accessors.
     */
    private String skuIntroduce;

    public String getSkuIntroduce() {
        return skuIntroduce;
    }

    public void setSkuIntroduce(String skuIntroduce) {
        this.skuIntroduce = skuIntroduce;
    }

    /**
     * Declared between methods, but it is an ordinary field like the others.
     */
    private int spuId;

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    private int skuId;//皮肤sku表编号

    private String skuIntroduction;//皮肤说明
    private String skuName;//皮肤名称

    /**
     * customized is stored as a String, not a boolean, so callers compare its text.
     */
    private String customized;
    /**
     * Returned and stored by reference, with no copy made in either direction.
     */
    private List<WmSkuPro> skuProList;
    private String updateTime;

    /**
     * Both prices are ints here, unlike SkuVoDetail, which uses a String for the market price and
     * a double for the present price.
     */
    private int skuMarketPrice;
    private int skuPresentPrice;

    public int getSkuMarketPrice() {
        return skuMarketPrice;
    }

    public void setSkuMarketPrice(int skuMarketPrice) {
        this.skuMarketPrice = skuMarketPrice;
    }

    public int getSkuPresentPrice() {
        return skuPresentPrice;
    }

    public void setSkuPresentPrice(int skuPresentPrice) {
        this.skuPresentPrice = skuPresentPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    /**
     * The getter and setter use ArrayList rather than List, so a caller must pass an ArrayList.
     */
    public ArrayList<ImageVo> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(ArrayList<ImageVo> imageVoList) {
        this.imageVoList = imageVoList;
    }

    public String getSkuIntroduction() {
        return skuIntroduction;
    }

    public void setSkuIntroduction(String skuIntroduction) {
        this.skuIntroduction = skuIntroduction;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public List<WmSkuPro> getSkuProList() {
        return skuProList;
    }

    public void setSkuProList(List<WmSkuPro> skuProList) {
        this.skuProList = skuProList;
    }

    public String getCustomized() {
        return customized;
    }

    public void setCustomized(String customized) {
        this.customized = customized;
    }

}
