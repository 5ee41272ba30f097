/*
 * Holds a reply envelope of code, msg and success plus a nested data object that carries a
 * certification flag, an ID card string and a user name. All four envelope fields and the flag are
 * boxed types, so each getter can return null when the value was never set.
 */
package com.tencent.qcloud.tuicore.bean;

public class CertPeopleBean {

    /**
     * data : {"isCert":true,"idcard":"","userName":""}
     * msg : 认证已完成
     * code : 0
     * success : true
     */

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * isCert : true
         * idcard :
         * userName :
         */

        private Boolean isCert;
        /**
         * The sample shows this and userName as empty strings, so a null check alone does not
         * prove a value is present.
         */
        private String idcard;
        private String userName;

        /**
         * Named getCert rather than isCert; the Boolean it returns can be null, and unboxing it in
         * a condition such as if (getCert()) would then throw NullPointerException.
         */
        public Boolean getCert() {
            return isCert;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getUserName() {
            return userName;
        }

        public void setCert(Boolean cert) {
            isCert = cert;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
