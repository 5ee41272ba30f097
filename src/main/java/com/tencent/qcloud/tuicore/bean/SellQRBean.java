/*
 * Holds a code, a message and a data object with a name and an avatar String, all read-only.
 */
package com.tencent.qcloud.tuicore.bean;

public class SellQRBean {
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
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
