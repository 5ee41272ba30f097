/*
 * Reply of memberinfo(token, userId). Data carries a boolean member and a separate int
 * memberStatus, read through getMember and getMemberStatus.
 */
package com.tencent.qcloud.tuicore.bean;

public class VipBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private boolean member;
        private int memberStatus;

        public boolean getMember() {
            return member;
        }

        public int getMemberStatus() {
            return memberStatus;
        }
    }
}
