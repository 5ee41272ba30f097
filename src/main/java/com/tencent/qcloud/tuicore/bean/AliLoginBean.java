package com.tencent.qcloud.tuicore.bean;

/**
 * Holds an int code and a message string, read through getters only.
 */
public class AliLoginBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
