/*
 * Gathers one invoice application in a single mutable object: buyer and bank details, mailing
 * details, amounts, status codes and timestamps, plus a nested InvoiceHeaderDTO and a list of
 * OrderInfoLsDTO line entries. Several header fields (area, bank, city, email, header, province,
 * phones, address, credit code, invoice type) exist both on the outer object and inside
 * invoiceHeader, and no code here copies or reconciles them, so the two sets can hold different
 * values. Times and money are kept as strings and codes as nullable Integers, with no parsing,
 * formatting or range checks. Lists are stored and returned by reference, not copied.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class InvoiceApplyDTO {

    private String area;
    private String bankAccount;
    private String bankName;
    private String city;
    private String content;
    /**
     * The audit fields createDept, createTime, createUser, updateTime and updateUser are plain
     * values; nothing here fills them in when the object is built or changed.
     */
    private Integer createDept;
    private String createTime;
    private Integer createUser;
    private String email;
    /**
     * Named headType here but headerType in InvoiceHeaderDTO, so code that copies one into the
     * other has to map the names by hand.
     */
    private Integer headType;
    private String header;
    private String headerId;
    private Integer id;
    /**
     * Null until setInvoiceHeader is called, and independent of the outer header fields of the
     * same names.
     */
    private InvoiceHeaderDTO invoiceHeader;
    private String invoiceNumber;
    private Integer invoiceType;
    /**
     * An Integer flag rather than a boolean, so any value including null can be stored; its getter
     * is getIsDeleted, not isDeleted.
     */
    private Integer isDeleted;
    private Integer number;
    private String openInParam;
    private String openOutParam;
    private String openTime;
    private String pdfAddr;
    /**
     * Kept as text, so comparing or summing amounts needs parsing by the caller; compared as
     * strings, "12.50" sorts before "9.00" because '1' is less than '9'.
     */
    private String price;
    private String province;
    private String reason;
    private String receiveName;
    private String receiverPhone;
    private String redReqTime;
    private String redTime;
    private String registerAddress;
    private String registerPhone;
    private String remark;
    /**
     * No set of allowed values is defined here; any Integer or null is accepted.
     */
    private Integer status;
    /**
     * A string, so no numeric form or range is enforced on the rate.
     */
    private String taxRate;
    private String unifiedCreditCode;
    private String updateTime;
    private Integer updateUser;
    /**
     * orderIds and orderInfoLs are separate lists with no link kept between them; nothing ensures
     * each OrderInfoLsDTO.orderId appears in orderIds or that the two lengths match.
     */
    private List<String> orderIds;
    private List<OrderInfoLsDTO> orderInfoLs;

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

    public String getContent() {
        return content;
    }

    public Integer getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUser() {
        return createUser;
    }

    public String getEmail() {
        return email;
    }

    public Integer getHeadType() {
        return headType;
    }

    public String getHeader() {
        return header;
    }

    public String getHeaderId() {
        return headerId;
    }

    public Integer getId() {
        return id;
    }

    public InvoiceHeaderDTO getInvoiceHeader() {
        return invoiceHeader;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOpenInParam() {
        return openInParam;
    }

    public String getOpenOutParam() {
        return openOutParam;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this object.
     */
    public List<String> getOrderIds() {
        return orderIds;
    }

    public List<OrderInfoLsDTO> getOrderInfoLs() {
        return orderInfoLs;
    }

    public String getPdfAddr() {
        return pdfAddr;
    }

    public String getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getReason() {
        return reason;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getRedReqTime() {
        return redReqTime;
    }

    public String getRedTime() {
        return redTime;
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

    /**
     * Returns null when status was never set, so unboxing it to int throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getUnifiedCreditCode() {
        return unifiedCreditCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUpdateUser() {
        return updateUser;
    }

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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDept(Integer createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Integer createUser) {
        this.createUser = createUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadType(Integer headType) {
        this.headType = headType;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvoiceHeader(InvoiceHeaderDTO invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOpenInParam(String openInParam) {
        this.openInParam = openInParam;
    }

    public void setOpenOutParam(String openOutParam) {
        this.openOutParam = openOutParam;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list are seen
     * here.
     */
    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    public void setOrderInfoLs(List<OrderInfoLsDTO> orderInfoLs) {
        this.orderInfoLs = orderInfoLs;
    }

    public void setPdfAddr(String pdfAddr) {
        this.pdfAddr = pdfAddr;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRedReqTime(String redReqTime) {
        this.redReqTime = redReqTime;
    }

    public void setRedTime(String redTime) {
        this.redTime = redTime;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setUnifiedCreditCode(String unifiedCreditCode) {
        this.unifiedCreditCode = unifiedCreditCode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Integer updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Header details held as their own object; its fields mirror several outer fields but are set
     * only through their own setters.
     */
    public static class InvoiceHeaderDTO {

        private String area;
        private String bankAccount;
        private String bankName;
        private String city;
        private String email;
        private String header;
        /**
         * Same role as the outer headType but under a different name; both are nullable Integers
         * with no range check.
         */
        private Integer headerType;
        private Integer id;
        private Integer invoiceType;
        private String province;
        private String receiverPhone;
        private String registerAddress;
        private String registerPhone;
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

        public Integer getHeaderType() {
            return headerType;
        }

        public Integer getId() {
            return id;
        }

        public Integer getInvoiceType() {
            return invoiceType;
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

        public String getUnifiedCreditCode() {
            return unifiedCreditCode;
        }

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

        public void setHeaderType(Integer headerType) {
            this.headerType = headerType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setInvoiceType(Integer invoiceType) {
            this.invoiceType = invoiceType;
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

        public void setUnifiedCreditCode(String unifiedCreditCode) {
            this.unifiedCreditCode = unifiedCreditCode;
        }
    }

    /**
     * One order line: number, price and totalPrice are each stored as given, so with price "10"
     * and number 3, totalPrice is "30" only if whoever fills the object sets it so.
     */
    public static class OrderInfoLsDTO {

        private Integer number;
        private String orderId;
        private String price;
        /**
         * priceStr and totalPriceStr sit beside price and totalPrice as separate text fields, and
         * setting one of a pair does not update the other.
         */
        private String priceStr;
        private String productName;
        private String serviceName;
        private String totalPrice;
        private String totalPriceStr;

        public Integer getNumber() {
            return number;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getProductName() {
            return productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTotalPriceStr() {
            return totalPriceStr;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * Only assigns the value; nothing recomputes it from price and number or updates
         * totalPriceStr.
         */
        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Stored as given, with no check that it matches totalPrice.
         */
        public void setTotalPriceStr(String totalPriceStr) {
            this.totalPriceStr = totalPriceStr;
        }
    }
}
