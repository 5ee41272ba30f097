/*
 * Reply of wxPay. Next to code and msg it carries a separate success flag. Its data holds the
 * appId, nonceStr, partnerId, prepayId, sign and timeStamp Strings exactly as the server sent
 * them.
 */
package com.tencent.qcloud.tuicore.bean;

public class WXPayBean {
    private int code;
    private DataBean data;
    private String msg;
    /**
     * success is a primitive boolean that reads false when absent. It is independent of code, so
     * callers decide for themselves which of the two to check.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Every field is a String, timeStamp included, so no value is reformatted between parsing and
     * use.
     */
    public static class DataBean {
        private String appId;
        private String nonceStr;
        private String partnerId;
        private String prepayId;
        private String sign;
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
