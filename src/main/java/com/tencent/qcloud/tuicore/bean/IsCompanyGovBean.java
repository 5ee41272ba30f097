/*
 * Read-only holder of code, msg and a data object with baseCode, govId and an int type.
 */
package com.tencent.qcloud.tuicore.bean;

public class IsCompanyGovBean {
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
        private String baseCode;
        private String govId;
        /**
         * type is a raw int with no checks here; when unset it reads as 0.
         */
        private int type;

        public String getBaseCode() {
            return baseCode;
        }

        public String getGovId() {
            return govId;
        }

        public int getType() {
            return type;
        }
    }
}
