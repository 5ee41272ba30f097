/*
 * Holds a code, a message and a boolean result read through isData, which is false when never
 * filled.
 */
package com.tencent.qcloud.tuicore.bean;

public class CardPrivacyBean {
    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
