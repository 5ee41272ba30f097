/*
 * Holds the orderId returned inside the PubBean reply of RetrofitInterface.settle.
 */
package com.tencent.qcloud.tuicore.bean;

public class ShoppingOrderBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
