/*
 * Holds one contract's detail response as plain mutable objects. The outer class carries the
 * status fields (code, msg, success) and a single DataBean. DataBean carries the contract's
 * parties, number, amount and audit fields, and each OrdersBean in its orders list carries one
 * linked order with payment and invoice fields. Nothing here validates, converts or computes:
 * every getter returns exactly what the matching setter last stored, and unset fields keep Java
 * defaults (0, false or null). To reach the orders, a caller goes through getData() then
 * getOrders(), and each step must be null-checked before use.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * 合同详情
 */

public class ContraDetailsBean {

    /**
     * Numeric status code of the response; it is an int, so an instance whose setCode is never
     * called reads 0 rather than showing the value as missing.
     */
    private int code;
    /**
     * Single detail payload, not a paged list; it is null until setData is called, so
     * getData().getOrders() throws NullPointerException on an unset instance.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so isSuccess() is false by default; a caller that tests only this flag
     * cannot tell an explicit failure from a field that was never set.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Contract body. It is static nested, so it can be built without an outer ContraDetailsBean
     * instance; the outer object only links to it through data.
     */
    public static class DataBean {

        private String buyerAddress;
        /**
         * Typed Object, so any value fits; callers must check the runtime type before casting, and
         * calling toString on a null value throws.
         */
        private Object buyerEmail;
        private String buyerLegalPerson;
        private String buyerLinkMan;
        private String buyerName;
        private String buyerPhone;
        private String contractNumber;
        /**
         * Amount held as text, so arithmetic or comparison needs parsing first; for example,
         * "1200.50" must be converted to a number. A malformed string fails only at that
         * conversion, not when it is stored here.
         */
        private String contractTatalAmount;
        private String createDept;
        private String createTime;
        private String createUser;
        /**
         * Identifier kept as a String; compare it with equals, not ==, because two distinct String
         * objects with the same text are not identical.
         */
        private String id;
        /**
         * isDeleted and status are ints with no range check: any value is accepted and an unset
         * one reads 0, so an explicit 0 cannot be told apart from an absent value.
         */
        private int isDeleted;
        private String orderNo;
        /**
         * Object-typed like buyerEmail; the row bean in ContractManageBean types remark as String,
         * so values do not move between the two without a type check.
         */
        private Object remark;
        private String sellerName;
        /**
         * status is stored apart from statusName, and nothing here keeps the two consistent, so
         * setting one leaves the other unchanged.
         */
        private int status;
        private String statusName;
        private String updateTime;
        private String updateUser;
        /**
         * Linked orders; null until setOrders. The list passed in is stored by reference, so the
         * caller's later changes to that list show through getOrders().
         */
        private List<OrdersBean> orders;

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public Object getBuyerEmail() {
            return buyerEmail;
        }

        public String getBuyerLegalPerson() {
            return buyerLegalPerson;
        }

        public String getBuyerLinkMan() {
            return buyerLinkMan;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getContractTatalAmount() {
            return contractTatalAmount;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public Object getRemark() {
            return remark;
        }

        public String getSellerName() {
            return sellerName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean's contents.
         */
        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public void setBuyerEmail(Object buyerEmail) {
            this.buyerEmail = buyerEmail;
        }

        public void setBuyerLegalPerson(String buyerLegalPerson) {
            this.buyerLegalPerson = buyerLegalPerson;
        }

        public void setBuyerLinkMan(String buyerLinkMan) {
            this.buyerLinkMan = buyerLinkMan;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        /**
         * Stores the text as given with no format check, so an empty or non-numeric amount is
         * accepted here and only fails where it is parsed.
         */
        public void setContractTatalAmount(String contractTatalAmount) {
            this.contractTatalAmount = contractTatalAmount;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order attached to the contract. Its createDept, createTime, createUser, id,
         * isDeleted, status, updateTime and updateUser share names with DataBean's fields but hold
         * the order's own values, not the contract's.
         */
        public static class OrdersBean {

            /**
             * accountCode, buyType, identificationCode and payTypeName are Object-typed; check the
             * runtime type before casting any of them.
             */
            private Object accountCode;
            private String buyAccount;
            private Object buyType;
            private String buyTypeName;
            private String buyUserId;
            /**
             * byPlatform, canInvoice, fromV1, isContracted, isDeleted and isInvoice are plain
             * ints, not booleans, so callers compare them against numeric values; each reads 0
             * when unset.
             */
            private int byPlatform;
            private int canInvoice;
            private String createDept;
            private String createTime;
            private String createUser;
            private int fromV1;
            private String id;
            private Object identificationCode;
            private int isContracted;
            private int isDeleted;
            private int isInvoice;
            private String outTradeNo;
            /**
             * payStatus and payStatusName are independent fields, and payType is an int while
             * payTypeName is an Object; this class derives none of them from another.
             */
            private int payStatus;
            private String payStatusName;
            private String payTime;
            private int payType;
            private Object payTypeName;
            /**
             * preferentialPrice and price are strings, so any difference must be computed after
             * parsing both; for example, "100.00" and "80.00" become 100 and 80 before
             * subtracting.
             */
            private String preferentialPrice;
            private String price;
            /**
             * A single string, not a list; any splitting into separate product names happens
             * outside this class.
             */
            private String productNames;
            private int status;
            private String updateTime;
            private String updateUser;

            public Object getAccountCode() {
                return accountCode;
            }

            public String getBuyAccount() {
                return buyAccount;
            }

            public Object getBuyType() {
                return buyType;
            }

            public String getBuyTypeName() {
                return buyTypeName;
            }

            public String getBuyUserId() {
                return buyUserId;
            }

            public int getByPlatform() {
                return byPlatform;
            }

            public int getCanInvoice() {
                return canInvoice;
            }

            public String getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public int getFromV1() {
                return fromV1;
            }

            public String getId() {
                return id;
            }

            public Object getIdentificationCode() {
                return identificationCode;
            }

            public int getIsContracted() {
                return isContracted;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getIsInvoice() {
                return isInvoice;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayStatusName() {
                return payStatusName;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getPayType() {
                return payType;
            }

            public Object getPayTypeName() {
                return payTypeName;
            }

            public String getPreferentialPrice() {
                return preferentialPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getProductNames() {
                return productNames;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setAccountCode(Object accountCode) {
                this.accountCode = accountCode;
            }

            public void setBuyAccount(String buyAccount) {
                this.buyAccount = buyAccount;
            }

            public void setBuyType(Object buyType) {
                this.buyType = buyType;
            }

            public void setBuyTypeName(String buyTypeName) {
                this.buyTypeName = buyTypeName;
            }

            public void setBuyUserId(String buyUserId) {
                this.buyUserId = buyUserId;
            }

            public void setByPlatform(int byPlatform) {
                this.byPlatform = byPlatform;
            }

            public void setCanInvoice(int canInvoice) {
                this.canInvoice = canInvoice;
            }

            public void setCreateDept(String createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setFromV1(int fromV1) {
                this.fromV1 = fromV1;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdentificationCode(Object identificationCode) {
                this.identificationCode = identificationCode;
            }

            public void setIsContracted(int isContracted) {
                this.isContracted = isContracted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsInvoice(int isInvoice) {
                this.isInvoice = isInvoice;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayStatusName(String payStatusName) {
                this.payStatusName = payStatusName;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setPayTypeName(Object payTypeName) {
                this.payTypeName = payTypeName;
            }

            public void setPreferentialPrice(String preferentialPrice) {
                this.preferentialPrice = preferentialPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductNames(String productNames) {
                this.productNames = productNames;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
