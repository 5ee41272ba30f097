/*
 * Holds a response envelope whose data carries a content string and a Boolean flag, exposed only
 * through getters, with no setters or computed values.
 */
package com.tencent.qcloud.tuicore.bean;

public class HomeTipBean {

    private Integer code;
    private String msg;
    private Boolean success;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private Boolean isPop;

        public String getContent() {
            return content;
        }

        /**
         * Returns the boxed Boolean, which may be null. `if (getPop())` then throws
         * NullPointerException, while Boolean.TRUE.equals(getPop()) treats null as false.
         */
        public Boolean getPop() {
            return isPop;
        }
    }
}
