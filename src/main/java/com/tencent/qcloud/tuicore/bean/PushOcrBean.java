/*
 * Read-only reply with status fields and a DataBean of four company strings: address, uscNo,
 * companyName and legalEntityName. Nothing in this file assigns the fields; only getters are
 * provided.
 */
package com.tencent.qcloud.tuicore.bean;

public class PushOcrBean {
    /**
     * Boxed Boolean, so getSuccess can return null, and unboxing it in a condition then throws.
     */
    private Boolean success;
    private Integer code;
    private String msg;
    private DataBean data;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String uscNo;
        private String companyName;
        private String legalEntityName;

        public String getAddress() {
            return address;
        }

        public String getUscNo() {
            return uscNo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLegalEntityName() {
            return legalEntityName;
        }
    }
}
