package com.tencent.qcloud.tuicore.bean;

/**
 * Request body for starting a payment: the whole object is serialised with Gson, so it sends
 * just the order id it was built with.
 */
public class AliAppPayDTO {
    private String orderId;

    public AliAppPayDTO(String orderId) {
        this.orderId = orderId;
    }
}
