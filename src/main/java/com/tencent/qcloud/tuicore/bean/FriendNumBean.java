/*
 * Holds a response envelope whose payload is one boxed Integer count plus code, message and
 * success flag, with getters only and each value null until filled.
 */
package com.tencent.qcloud.tuicore.bean;

public class FriendNumBean {

    private Integer code;
    private Integer data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public Integer getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }
}
