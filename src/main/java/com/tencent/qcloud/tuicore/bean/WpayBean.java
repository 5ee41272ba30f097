/*
 * Wraps a single order id, set by the constructor, with no getter.
 */
package com.tencent.qcloud.tuicore.bean;

public class WpayBean {

    private String orderId;

    public WpayBean(String orderId) {
        this.orderId = orderId;
    }
}
