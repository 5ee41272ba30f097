/*
 * Holds a code, a message and a data object with one int friendStatus, which defaults to 0 and is
 * given no meaning here.
 */
package com.tencent.qcloud.tuicore.bean;

public class PublishUserBean {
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
        private int friendStatus;

        public int getFriendStatus() {
            return friendStatus;
        }
    }
}
