/*
 * Holds a code, a message and a data object carrying only a String id, all read-only.
 */
package com.tencent.qcloud.tuicore.bean;

public class PhoneCodeSDBean {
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
        private String id;

        public String getId() {
            return id;
        }
    }
}
