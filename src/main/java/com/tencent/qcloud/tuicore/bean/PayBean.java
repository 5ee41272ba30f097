/*
 * Holds a code, a message and an order id with two prices.
 */
package com.tencent.qcloud.tuicore.bean;

public class PayBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Both prices are Strings, so any sum or comparison needs parsing, and a null means the
         * value was never filled.
         */
        private String addServiceTotalPrice;
        private String orderId;
        private String totalPrice;

        public String getAddServiceTotalPrice() {
            return addServiceTotalPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
