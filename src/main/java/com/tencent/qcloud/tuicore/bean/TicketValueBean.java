/*
 * Read-only model of a single response: a success flag, code and message wrapping one DataBean
 * that describes one record with many String and Integer fields. Many values come as a code field
 * plus a matching display String, such as invoiceType with invoiceTypeName, invoiceStatus with
 * invoiceStatusName and receiveProvince with receiveProvinceName. All fields are private with
 * getters only, so nothing in these classes changes them once they are filled.
 */
package com.tencent.qcloud.tuicore.bean;

public class TicketValueBean {

    private Boolean success;
    private Integer code;
    private String msg;
    private DataBean data;

    /**
     * Returns a boxed Boolean that is null when unset, so compare it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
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

    /**
     * No field has a default, so every getter returns null until the object is filled.
     */
    public static class DataBean {

        private String invoiceId;
        private String tenantId;
        private String invoiceNumber;
        private String userId;
        /**
         * Numeric codes like this one are boxed Integers that may be null, and the paired ...Name
         * String holds their text form, so readers can use the name without mapping the number.
         */
        private Integer invoiceType;
        private String invoiceTypeName;
        /**
         * 开票主体
         */
        private Integer invoiceSubject;
        private String invoiceSubjectName;
        /**
         * 公司注册地址
         */
        private String registerAdress;
        /**
         * 公司电话
         */
        private String tel;
        private String bankName;
        private String bankAccount;
        /**
         * Despite its name this is an Integer, while invoiceServiceNameNm holds the String, so
         * pick the right getter when reading the service.
         */
        private Integer invoiceServiceName;
        /**
         * 服务名称
         */
        private String invoiceServiceNameNm;
        /**
         * 信用代码
         */
        private String creditCode;
        private String head;
        private Integer invoiceStatus;
        private String invoiceStatusName;
        /**
         * The amount is held as a String, so sums or comparisons need parsing first, for example
         * with BigDecimal to keep decimal places exact.
         */
        private String amountMoney;
        private String remark;
        /**
         * Times are kept as Strings exactly as received, and no date parsing happens in this
         * class.
         */
        private String applyTime;
        private String openTime;
        private String expressNumber;
        /**
         * 发票获取方式
         */
        private Integer invoiceMedium;
        private String invoiceMediumName;
        /**
         * 开票月份
         */
        private String invoiceMonth;
        private String receiveName;
        private String receiveTel;
        /**
         * Province, city and area each come twice, as a code field and a ...Name field, and the
         * Name fields carry the readable parts alongside receiveAdress.
         */
        private String receiveProvince;
        /**
         * 申请省
         */
        private String receiveProvinceName;
        private String receiveCity;
        /**
         * 申请城市
         */
        private String receiveCityName;
        private String receiveArea;
        /**
         * 申请地区
         */
        private String receiveAreaName;
        /**
         * 详细地址
         */
        private String receiveAdress;
        private String receiveMail;
        /**
         * 领取人
         */
        private String personName;
        private String expressName;
        /**
         * 订单ID
         */
        private Integer orderId;

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getUserId() {
            return userId;
        }

        public Integer getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public Integer getInvoiceSubject() {
            return invoiceSubject;
        }

        public String getInvoiceSubjectName() {
            return invoiceSubjectName;
        }

        public String getRegisterAdress() {
            return registerAdress;
        }

        public String getTel() {
            return tel;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public Integer getInvoiceServiceName() {
            return invoiceServiceName;
        }

        public String getInvoiceServiceNameNm() {
            return invoiceServiceNameNm;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getHead() {
            return head;
        }

        public Integer getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getInvoiceStatusName() {
            return invoiceStatusName;
        }

        public String getRemark() {
            return remark;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public Integer getInvoiceMedium() {
            return invoiceMedium;
        }

        public String getInvoiceMediumName() {
            return invoiceMediumName;
        }

        public String getInvoiceMonth() {
            return invoiceMonth;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveTel() {
            return receiveTel;
        }

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public String getReceiveProvinceName() {
            return receiveProvinceName;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public String getReceiveCityName() {
            return receiveCityName;
        }

        public String getReceiveArea() {
            return receiveArea;
        }

        public String getReceiveAreaName() {
            return receiveAreaName;
        }

        public String getReceiveAdress() {
            return receiveAdress;
        }

        public String getReceiveMail() {
            return receiveMail;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getPersonName() {
            return personName;
        }

        public String getExpressName() {
            return expressName;
        }

        /**
         * This is an Integer here but a String in TicketListBean's records, so linking a list row
         * to this detail needs a conversion, for example String.valueOf on this value.
         */
        public Integer getOrderId() {
            return orderId;
        }

    }
}
