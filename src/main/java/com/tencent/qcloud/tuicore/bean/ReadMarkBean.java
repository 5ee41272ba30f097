/*
 * Holds a code and a message; code is an Integer, so it may be null.
 */
package com.tencent.qcloud.tuicore.bean;

public class ReadMarkBean {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
