/*
 * Holds one page of a contract list response. The outer class carries the status fields and a
 * DataBean; DataBean carries the paging counters together with a records list, and each
 * RecordsBean is one contract row. All members are plain fields with getters and setters, so no
 * count is recalculated and unset values stay 0, false or null. To walk the rows, getData() and
 * getRecords() must each be null-checked before use.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * 合同管理
 */

public class ContractManageBean {

    /**
     * Status code; reads 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private int code;
    /**
     * Paging wrapper, not a single contract; it is null on a fresh instance.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to false, so an unset instance looks the same as an explicit failure.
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
     * Static nested page holder; it stores the paging counters as given and derives none of them.
     */
    public static class DataBean {
        /**
         * total : 2
         * size : 10
         * current : 1
         * orders : []
         * optimizeCountSql : true
         * searchCount : true
         * maxLimit : null
         * countId : null
         * pages : 1
         */

        private int total;
        /**
         * size and current are stored as given; nothing here checks that current lies between 1
         * and pages or that size is positive.
         */
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean searchCount;
        /**
         * maxLimit and countId are Object-typed, so any stored value must be type-checked before
         * casting; the sample above shows both as null.
         */
        private Object maxLimit;
        private Object countId;
        /**
         * pages is kept independently of total and size. With total 25 and size 10, a consistent
         * value would be ceil(25 / 10) = 3, but this class returns whatever pages was last set;
         * only setPages can put 3 here.
         */
        private int pages;
        /**
         * Rows of this page; null until setRecords. The list is stored by reference, so the
         * caller's later changes to it show through getRecords().
         */
        private List<RecordsBean> records;
        /**
         * Wildcard list: its elements can be read only as Object, and nothing but null can be
         * added through this reference, so its contents are opaque to this class.
         */
        private List<?> orders;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public Object getCountId() {
            return countId;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * One contract row. Compared with the detail bean's DataBean, contractTatalAmount and
         * orders are Object here, remark is a String, and productName appears only here. A row
         * therefore cannot be copied field for field into a detail bean without conversion.
         */
        public static class RecordsBean {

            private String buyerAddress;
            private Object buyerEmail;
            private String buyerLegalPerson;
            private String buyerLinkMan;
            private String buyerName;
            private String buyerPhone;
            private String contractNumber;
            /**
             * Object-typed amount; callers need to check whether it holds text, a number or null
             * before using it.
             */
            private Object contractTatalAmount;
            private String createDept;
            private String createTime;
            private String createUser;
            /**
             * Row identifier as a String; compare it with equals, not ==.
             */
            private String id;
            /**
             * Plain int with no range check; it reads 0 when unset.
             */
            private int isDeleted;
            private String orderNo;
            /**
             * orders is a raw Object, not a typed list, so reading individual orders needs a
             * runtime type check and a cast.
             */
            private Object orders;
            private String productName;
            private String remark;
            private String sellerName;
            /**
             * status and statusName are stored independently, so changing one leaves the other as
             * it was.
             */
            private int status;
            private String statusName;
            private String updateTime;
            private String updateUser;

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

            public Object getContractTatalAmount() {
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

            public Object getOrders() {
                return orders;
            }

            public String getProductName() {
                return productName;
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

            public String getStatusName() {
                return statusName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdateUser() {
                return updateUser;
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

            public void setContractTatalAmount(Object contractTatalAmount) {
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

            public void setOrders(Object orders) {
                this.orders = orders;
            }

            public void setProductName(String productName) {
                this.productName = productName;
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

            public void setStatusName(String statusName) {
                this.statusName = statusName;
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
