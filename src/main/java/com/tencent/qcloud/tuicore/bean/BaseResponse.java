/*
 * Generic code, message and data holder; T fixes the data payload's type at each use.
 */
package com.tencent.qcloud.tuicore.bean;

public class BaseResponse<T> {
    private int code;
    private T data;
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
