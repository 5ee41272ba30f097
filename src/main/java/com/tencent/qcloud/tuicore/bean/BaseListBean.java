/*
 * Same code and message pair as BaseBean, but the data payload is a list of strings.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class BaseListBean {
    private int code;
    private List<String> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
