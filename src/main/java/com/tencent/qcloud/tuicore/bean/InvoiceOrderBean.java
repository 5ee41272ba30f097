/*
 * Serializable holder for one order's display values. Prices and totals are kept as Strings beside
 * separate formatted strings. Nothing here computes a total from price and number, so every value
 * is whatever the caller set.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

/**
 * 可以开票订单信息
 */
public class InvoiceOrderBean implements Serializable {

    /**
     * Fixed so the serialized form stays readable after recompiling. Changing it makes Java reject
     * instances written with the old value, throwing InvalidClassException on reading.
     */
    private static final long serialVersionUID = 4440660393548152110L;
    //订单id
    private String orderId;

    //商品名称
    private String productName;

    //商品价格
    private String price;

    //价格字符串
    private String priceStr;

    //订单数量
    private int number;

    //总金额
    private String totalPrice;

    //总金额字符串
    private String totalPriceStr;

    //服务名称
    private String serviceName;

    /**
     * Separate from number, with no link between the two here. It is also left out of toString, so
     * text built from toString never shows it.
     */
    private int buyNumber;

    public int getBuyNumber() {
        return buyNumber;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getProductName() {
        return productName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceStr() {
        return totalPriceStr;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Stored as given and never checked against price times number.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceStr(String totalPriceStr) {
        this.totalPriceStr = totalPriceStr;
    }

    @Override
    public String toString() {
        // Prints every field except buyNumber. String values are wrapped in quotes, so a null one
        // appears as 'null'.
        return "InvoiceOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", productName='" + productName + '\'' +
                ", price='" + price + '\'' +
                ", priceStr='" + priceStr + '\'' +
                ", number=" + number +
                ", totalPrice='" + totalPrice + '\'' +
                ", totalPriceStr='" + totalPriceStr + '\'' +
                ", serviceName='" + serviceName + '\'' +
                '}';
    }
}
