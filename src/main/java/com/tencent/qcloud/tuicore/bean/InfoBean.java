/*
 * Read-only holder of code, msg and a data object with day, endDate and a trial flag.
 */
package com.tencent.qcloud.tuicore.bean;

public class InfoBean {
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
        /**
         * day and endDate are kept as strings, not numbers or dates; trial reads false when unset.
         */
        private String day;
        private String endDate;
        private boolean trial;

        public String getDay() {
            return day;
        }

        public String getEndDate() {
            return endDate;
        }

        public boolean isTrial() {
            return trial;
        }
    }
}
