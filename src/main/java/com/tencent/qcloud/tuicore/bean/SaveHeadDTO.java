/*
 * Plain data holder for an invoice header and its billing details: credit code, bank, registered
 * address and phone, recipient contact, region codes and a default flag. Each field has one getter
 * and one setter that read and write it directly, with no validation, defaults or links between
 * fields, so callers fill it field by field in any order.
 */
package com.tencent.qcloud.tuicore.bean;

public class SaveHeadDTO {


    /**
     * area : 175317596341235712
     * bankAccount : 6666666666666666666
     * bankName : 6666666
     * city : 56469900329589654
     * header : 88888888888888
     * headerType : 1
     * id : 123123123123
     * invoiceType : 2
     * isDefault : 0
     * province : 175317596305580023
     * registerAddress : 666666666666666666666666
     * remark : 123123
     * unifiedCreditCode : 666666666666666666666
     */

        private String area;
        /**
         * Account numbers, ids and region codes are kept as strings, so leading zeros and every
         * digit survive exactly as given.
         */
        private String bankAccount;
        private String bankName;
        private String city;
        /**
         * The email field and the two phone fields do not appear in the sample block above; like
         * every object field here, they stay null until set.
         */
        private String email;
        private String header;
        /**
         * Primitive int, so an object that never had it set reports 0 rather than a missing value.
         */
        private int headerType;
        private String id;
        private int invoiceType;
        /**
         * Unlike headerType and invoiceType this is a boxed Integer, so it can be null to mean
         * unset; code that unboxes getIsDefault() into an int then throws NullPointerException.
         */
        private Integer isDefault;
        private String province;
        private String receiverPhone;
        private String registerAddress;
        private String registerPhone;
        private String remark;
        private String unifiedCreditCode;

        public String getArea() {
            return area;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCity() {
            return city;
        }

        public String getEmail() {
            return email;
        }

        public String getHeader() {
            return header;
        }

        public int getHeaderType() {
            return headerType;
        }

        public String getId() {
            return id;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public Integer getIsDefault() {
            return isDefault;
        }

        public String getProvince() {
            return province;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }

        public String getRemark() {
            return remark;
        }

        public String getUnifiedCreditCode() {
            return unifiedCreditCode;
        }

        /**
         * Setters store values as given with no checks; null, empty or malformed strings are all
         * accepted.
         */
        public void setArea(String area) {
            this.area = area;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        /**
         * Any int is accepted; the class itself attaches no meaning to particular header type
         * values.
         */
        public void setHeaderType(int headerType) {
            this.headerType = headerType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        /**
         * Passing null returns the flag to unset, and getIsDefault then returns null.
         */
        public void setIsDefault(Integer isDefault) {
            this.isDefault = isDefault;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public void setRegisterPhone(String registerPhone) {
            this.registerPhone = registerPhone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUnifiedCreditCode(String unifiedCreditCode) {
            this.unifiedCreditCode = unifiedCreditCode;
        }
}
