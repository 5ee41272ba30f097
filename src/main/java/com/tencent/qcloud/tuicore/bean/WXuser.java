/*
 * Reply of submitWXuser and WXuser, carrying code, msg and a separate success flag.
 */
package com.tencent.qcloud.tuicore.bean;

public class WXuser {
    private int code;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }
}
