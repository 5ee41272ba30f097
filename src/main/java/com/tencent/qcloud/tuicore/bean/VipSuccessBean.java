/*
 * Reply of bind. Data holds accountNum, startTime and endTime, all as Strings, so any number or
 * date parsing is left to the caller.
 */
package com.tencent.qcloud.tuicore.bean;

public class VipSuccessBean {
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
        private String accountNum;
        private String endTime;
        private String startTime;

        public String getAccountNum() {
            return accountNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
