/*
 * Plain mutable bean carrying the ids and values for placing an order. Setters store values as
 * given, without checks, and getters return them unchanged.
 */
package com.sytarel.timeprints.network.request;

/**
 * The fields of an order to place. couponId 0 means no coupon. payType: 1 Alipay, 2 WeChat,
 * 3 balance.
 */
public class MakeOrderRequest {
    /**
     * Every int field stays 0 until its setter runs, so an order without setCouponId carries the
     * no-coupon value.
     */
    private int userId;
    private int bookId;
    private int number;
    private int printingId;
    private int payType;
    private int addressId;
    private int couponId;
    /**
     * Stays null unless setRemark is called.
     */
    private String remark;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPrintingId() {
        return printingId;
    }

    public void setPrintingId(int printingId) {
        this.printingId = printingId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
