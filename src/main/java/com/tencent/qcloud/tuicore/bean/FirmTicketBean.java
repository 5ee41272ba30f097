/*
 * Holds a response envelope whose data part is a single invoice record with its buyer, bank and
 * delivery details. Neither class has setters or an explicit constructor, so nothing in the shown
 * code writes the private fields. They are filled only by reflection, and otherwise every getter
 * returns null. All record values, including the amount, are Strings returned exactly as stored.
 */
package com.tencent.qcloud.tuicore.bean;

public class FirmTicketBean {

    /**
     * code : 0
     * msg : 操作成功
     * success : true
     */

    private Integer code;
    private String msg;
    /**
     * Boolean rather than boolean, and code above is a boxed Integer, so either may be null.
     * Unboxing them for a test or a comparison then throws a NullPointerException.
     */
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

    /**
     * Read-only invoice record in which each getter returns its field unchanged. Several values
     * come as a raw code next to a matching name, such as invoiceType with invoiceTypeName.
     */
    public static class DataBean {

        /**
         * Money is held as text, so any sum or comparison needs an explicit numeric parse by the
         * caller. That parse fails if the text is null or not a number.
         */
        private String amountMoney;
        private String bankAccount;
        private String bankName;
        private String creditCode;
        private String head;
        private String invoiceId;
        private String invoiceMedium;
        private String invoiceMediumName;
        private String invoiceServiceName;
        private String invoiceServiceNameNm;
        private String invoiceStatus;
        private String invoiceStatusName;
        private String invoiceSubject;
        private String invoiceSubjectName;
        /**
         * The raw code and the name beside it are stored separately and are never checked against
         * each other here.
         */
        private String invoiceType;
        private String invoiceTypeName;
        private String personName;
        /**
         * Field names are kept exactly as spelled, since a name-based reflective fill matches the
         * field name itself. Renaming one would leave it null.
         */
        private String receiveAdress;
        private String receiveArea;
        private String receiveAreaName;
        private String receiveCity;
        private String receiveCityName;
        private String receiveMail;
        private String receiveName;
        private String receiveProvince;
        private String receiveProvinceName;
        private String receiveTel;
        private String registerAdress;
        private String remark;
        private String tel;
        private String tenantType;

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getHead() {
            return head;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceMedium() {
            return invoiceMedium;
        }

        public String getInvoiceMediumName() {
            return invoiceMediumName;
        }

        public String getInvoiceServiceName() {
            return invoiceServiceName;
        }

        public String getInvoiceServiceNameNm() {
            return invoiceServiceNameNm;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getInvoiceStatusName() {
            return invoiceStatusName;
        }

        public String getInvoiceSubject() {
            return invoiceSubject;
        }

        public String getInvoiceSubjectName() {
            return invoiceSubjectName;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public String getPersonName() {
            return personName;
        }

        public String getReceiveAdress() {
            return receiveAdress;
        }

        public String getReceiveArea() {
            return receiveArea;
        }

        public String getReceiveAreaName() {
            return receiveAreaName;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public String getReceiveCityName() {
            return receiveCityName;
        }

        public String getReceiveMail() {
            return receiveMail;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public String getReceiveProvinceName() {
            return receiveProvinceName;
        }

        public String getReceiveTel() {
            return receiveTel;
        }

        public String getRegisterAdress() {
            return registerAdress;
        }

        public String getRemark() {
            return remark;
        }

        public String getTel() {
            return tel;
        }

        public String getTenantType() {
            return tenantType;
        }
    }
}
