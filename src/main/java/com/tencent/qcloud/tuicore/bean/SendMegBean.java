/*
 * Holds a code, a message, a success flag and a data object with only a String id; success stays
 * false when unfilled.
 */
package com.tencent.qcloud.tuicore.bean;

public class SendMegBean {
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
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
        private String id;

        public String getId() {
            return id;
        }
    }
}
