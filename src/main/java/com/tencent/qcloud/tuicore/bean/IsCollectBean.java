/*
 * Read-only holder of a code, message, success flag and a data object with one isCollect string.
 * With no setters or constructor, Java code outside it cannot fill the fields except by
 * reflection.
 */
package com.tencent.qcloud.tuicore.bean;

public class IsCollectBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class DataBean {

        private String isCollect;

        public String getIsCollect() {
            return isCollect;
        }

    }
}
