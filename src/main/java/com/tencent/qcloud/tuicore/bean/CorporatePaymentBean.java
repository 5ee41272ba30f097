/*
 * Wraps a code and message around one object of account, address, bank, identificationCode, name,
 * phone and userPhone strings. It holds two phone fields that this class never relates to each
 * other. Every field is getter-only and no code here writes it, so callers must check each for
 * null before use.
 */
package com.tencent.qcloud.tuicore.bean;

public class CorporatePaymentBean {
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
        private String account;
        private String address;
        private String bank;
        private String identificationCode;
        private String name;
        private String phone;
        private String userPhone;

        public String getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        public String getBank() {
            return bank;
        }

        public String getIdentificationCode() {
            return identificationCode;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
