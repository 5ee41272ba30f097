/*
 * Models a response envelope of success flag, code and message around one contract-style record
 * with buyer details, order fields and audit stamps. Unlike the boxed payment bean, the envelope
 * uses primitives, so missing values read as false and 0 instead of null. Every field has a plain
 * getter and setter pair with no validation, so setters accept any value, including null for
 * reference fields.
 */
package com.tencent.qcloud.tuicore.bean;

public class getDefelBean {

    /**
     * Primitive boolean: it defaults to false, so a payload lacking success cannot be told apart
     * from an explicit false.
     */
    private boolean success;
    /**
     * Primitive int: it defaults to 0, so a caller cannot tell a code of 0 from a missing code.
     */
    private int code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Contract record; getters and setters copy field values directly, so a getter returns exactly
     * the last value set, or the default.
     */
    public static class DataBean {

        private String id;
        /**
         * status and isDeleted are primitive ints starting at 0, so an unset record reads as
         * status 0 and isDeleted 0.
         */
        private int status;
        private int isDeleted;
        /**
         * sellerName, orderNo, remark, contractTatalAmount, productName and statusName are typed
         * Object, so they accept any value. A caller must check the runtime type before casting,
         * since (String) getRemark() throws ClassCastException when remark holds, say, a Double.
         */
        private Object sellerName;
        private String buyerLinkMan;
        private String buyerName;
        private String buyerEmail;
        private String buyerLegalPerson;
        private String buyerPhone;
        private String buyerAddress;
        private Object orderNo;
        private Object remark;
        /**
         * Held as Object rather than a number type, so arithmetic needs a cast or parse first: a
         * value 1200.5 held as a Double must be cast to Double, while the same value held as the
         * String "1200.5" needs Double.parseDouble.
         */
        private Object contractTatalAmount;
        private Object productName;
        private Object statusName;
        /**
         * createTime and updateTime are plain strings; no parsing or ordering is enforced between
         * them.
         */
        private String createTime;
        private String createUser;
        private String createDept;
        private String updateTime;
        private String updateUser;
        private String contractNumber;
        /**
         * orders is held as one String, unlike orderNo, which is an Object.
         */
        private String orders;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getSellerName() {
            return sellerName;
        }

        public void setSellerName(Object sellerName) {
            this.sellerName = sellerName;
        }

        public String getBuyerLinkMan() {
            return buyerLinkMan;
        }

        public void setBuyerLinkMan(String buyerLinkMan) {
            this.buyerLinkMan = buyerLinkMan;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerEmail() {
            return buyerEmail;
        }

        public void setBuyerEmail(String buyerEmail) {
            this.buyerEmail = buyerEmail;
        }

        public String getBuyerLegalPerson() {
            return buyerLegalPerson;
        }

        public void setBuyerLegalPerson(String buyerLegalPerson) {
            this.buyerLegalPerson = buyerLegalPerson;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getContractTatalAmount() {
            return contractTatalAmount;
        }

        public void setContractTatalAmount(Object contractTatalAmount) {
            this.contractTatalAmount = contractTatalAmount;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getStatusName() {
            return statusName;
        }

        public void setStatusName(Object statusName) {
            this.statusName = statusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public String getOrders() {
            return orders;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }
    }
}
