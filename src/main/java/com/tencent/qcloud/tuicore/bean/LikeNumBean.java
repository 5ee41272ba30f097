/*
 * Holds a response whose data payload is one Integer beside code, message and success flag; every
 * field may be null and there are getters only.
 */
package com.tencent.qcloud.tuicore.bean;

public class LikeNumBean {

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
