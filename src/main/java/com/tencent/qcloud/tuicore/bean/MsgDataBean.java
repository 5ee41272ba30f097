/*
 * Read-only holder of code, msg and an int data that reads 0 when unset.
 */
package com.tencent.qcloud.tuicore.bean;

public class MsgDataBean {
    private int code;
    private int data;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
