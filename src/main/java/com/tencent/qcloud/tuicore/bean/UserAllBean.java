/*
 * Reply of userall. Its data carries just two Strings, position and realName.
 */
package com.tencent.qcloud.tuicore.bean;

public class UserAllBean {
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

    /**
     * Both fields start null and no method here sets them, so a missing key reads as null.
     */
    public static class DataBean {
        private String position;
        private String realName;

        public String getPosition() {
            return position;
        }

        public String getRealName() {
            return realName;
        }
    }
}
