/*
 * Generic holder of a code, a message, a success flag and a payload of type T, so one class serves
 * any data type.
 */
package com.tencent.qcloud.tuicore.bean;

public class PubBean<T> {
    private int code;
    private T data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getSuccess() {
        return success;
    }
}
