/*
 * Holds a code, a message and a plain String data value, all read-only through getters.
 */
package com.tencent.qcloud.tuicore.bean;

public class NewBuildGroupBean {
    private int code;
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
