package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order. status 1 is awaiting payment and 2 shipped (awaiting receipt); 2 and 4 carry a
 * tracking number on the address. statusName is the server's label. Prices are in yuan.
 */
public class Order implements Serializable {
    private int timePrintsOrderId;
    private int userId;
    private String orderNo;
    private int number;
    private int status;
    private String statusName;
    private int payType;
    private double price;
    private double originalPrice;
    private double postage;
    private String createTime;
    private List<OrderGoods> goods;
    private Address address;
    private Coupon coupon;

    public int getTimePrintsOrderId() {
        return timePrintsOrderId;
    }

    public int getUserId() {
        return userId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getPayType() {
        return payType;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPostage() {
        return postage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<OrderGoods> getGoods() {
        return goods;
    }

    public Address getAddress() {
        return address;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    // The order list is reloaded only when its first page differs: the same order counts as
    // unchanged only while its status is also the same.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Order)) {
            return false;
        }
        Order other = (Order) o;
        return timePrintsOrderId == other.timePrintsOrderId && status == other.status;
    }

    @Override
    public int hashCode() {
        return 31 * timePrintsOrderId + status;
    }
}
