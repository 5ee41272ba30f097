/*
 * Read-only holder of code, msg and two flags, data and success; both are primitive boolean, so
 * they read false when unset.
 */
package com.tencent.qcloud.tuicore.bean;

public class MsgAgreeBean {
    private int code;
    private boolean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }
}
