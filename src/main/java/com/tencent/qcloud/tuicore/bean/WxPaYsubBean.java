/*
 * Reply of appwxpay. Data holds seven Strings under lower-case names, and one of them is renamed
 * on the Java side because its key cannot be used as a field name.
 */
package com.tencent.qcloud.tuicore.bean;

import com.google.gson.annotations.SerializedName;

public class WxPaYsubBean {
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
        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword and cannot name a field, so this annotation maps the reply's
         * package key onto packageX. The field may be renamed, but the annotation text must stay
         * package or the value no longer arrives.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
