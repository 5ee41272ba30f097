/*
 * Models a response whose inner, non-static DataBean pairs an outTradeNo with a param string; only
 * getters exist, so values arrive by reflection, and data stays null until set.
 */
package com.tencent.qcloud.tuicore.bean;

public class AliSignBean {

    private Integer code;
    private String msg;
    private DataBean data;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public class DataBean {

        private String outTradeNo;
        private String param;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getParam() {
            return param;
        }
    }
}
