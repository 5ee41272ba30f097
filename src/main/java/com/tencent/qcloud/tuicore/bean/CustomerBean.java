/*
 * Holds a response envelope (a numeric code, a message and a success flag) that wraps one nested
 * record of buyer, seller, contract and order details plus audit fields. Nothing here validates or
 * derives values: each getter returns its field as stored, and each setter overwrites it. An
 * instance made through the implicit no-argument constructor starts with code 0, success false and
 * every reference field null, so callers must null-check data before reading from it.
 */
package com.tencent.qcloud.tuicore.bean;

public class CustomerBean {

    /**
     * Primitive int, so an absent value can't be told apart from a real 0.
     */
    private int code;
    /**
     * Refers to the nested CustomerBean.DataBean, because a member class shadows the top-level
     * DataBean of the same package. Removing or renaming the nested class would make this field,
     * and its getter and setter, switch to the other type while still compiling.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to false until setSuccess runs, so a never-populated envelope reads as a failure.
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
     * Static, so it can be created without an enclosing CustomerBean instance. Its fields are
     * plain values with no cross-field checks.
     */
    public static class DataBean {

        private String buyerAddress;
        private String buyerEmail;
        private String buyerLegalPerson;
        private String buyerLinkMan;
        private String buyerName;
        private String buyerPhone;
        private String contractNumber;
        private int createDept;
        /**
         * Times are kept as raw strings with no parsing or format check here, so comparing or
         * sorting them needs conversion by the caller.
         */
        private String createTime;
        private int createUser;
        /**
         * Numeric identifiers such as id, createUser and createDept are int, so values beyond
         * 2147483647 can't be stored here.
         */
        private int id;
        /**
         * Kept as an int like status; the class attaches no meaning to particular values, and both
         * fields default to 0.
         */
        private int isDeleted;
        private String orderNo;
        private String remark;
        private String sellerName;
        private int status;
        private String updateTime;
        private int updateUser;

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerEmail() {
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

        public int getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public int getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getSellerName() {
            return sellerName;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public void setBuyerEmail(String buyerEmail) {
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

        public void setCreateDept(int createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
        }
    }
}
