/*
 * Holder of code, msg, success and a data object with one price string.
 */
package com.tencent.qcloud.tuicore.bean;

public class MsgBean {
    /**
     * Integer rather than int, so getCode can return null, and unboxing that null into an int
     * would throw.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
