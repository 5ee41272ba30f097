/*
 * Models a paged response: an envelope with a numeric code, a message, a success flag and a data
 * object, where data carries paging counters and a list of records with account, order, product
 * and validity fields. Every class is a plain holder of private fields behind getters and setters,
 * with no logic, validation or copying, so a list handed to a setter is stored and returned as the
 * same reference. Unset primitives read as 0 or false and unset references as null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * The envelope's success is a primitive boolean, so a missing value reads as false rather than
 * null, unlike the boxed Boolean used by the other envelopes here.
 */
public class ActivtionBean {

    /**
     * Numeric status of the response; the class attaches no meaning to particular values and
     * returns 0 when nothing was set.
     */
    private int code;
    private DataBean data;
    private String msg;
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
     * Page of results: current, size, pages and total are plain ints with no checks tying them
     * together, so nothing here guarantees that records holds size entries or that pages agrees
     * with total and size.
     */
    public static class DataBean {

        /**
         * countId and maxLimit are typed Object, so they accept any value or null, and callers
         * must check the runtime type before casting.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * The wildcard type holds a list of any element type, but code reading it gets elements
         * only as Object and cannot add anything except null.
         */
        private List<?> orders;
        /**
         * Null until set, so callers iterating records should check for null first.
         */
        private List<RecordsBean> records;


        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One record of the page; timestamps are kept as strings and never parsed here, and
         * isDeleted, isExpire and isFailure are ints whose values this class does not interpret.
         */
        public static class RecordsBean {

            private String account;
            private String accountCode;
            private Object createDept;
            private String createTime;
            private String createUser;
            /**
             * durationUnit has a getter but no setter, so it cannot be changed through this
             * class's methods.
             */
            private String durationUnit;
            private String endTime;
            /**
             * The record id is a string, as are orderId and productId, so ids compare with equals,
             * not ==.
             */
            private String id;
            private int isDeleted;
            private int isExpire;
            private int isFailure;
            private String orderId;
            private String parentOrderNo;
            private String productId;
            private String productName;
            /**
             * Read through getPurchaseYear rather than a getter named after the field, and no
             * setter exists for it.
             */
            private int purchase;
            /**
             * purchaseAccountNum and surplusAccountNum are stored independently, with no relation
             * enforced between them.
             */
            private int purchaseAccountNum;
            private String serviceName;
            private String startTime;
            private int status;
            private int surplusAccountNum;
            /**
             * updateTime and updateUser are typed Object, unlike createTime and createUser, which
             * are strings. They return whatever value was assigned and need a type check before
             * use.
             */
            private Object updateTime;
            private Object updateUser;


            public String getAccount() {
                return account;
            }

            public String getAccountCode() {
                return accountCode;
            }

            public Object getCreateDept() {
                return createDept;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public String getDurationUnit() {
                return durationUnit;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getIsExpire() {
                return isExpire;
            }

            public int getIsFailure() {
                return isFailure;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getParentOrderNo() {
                return parentOrderNo;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            /**
             * Returns the purchase field, which reads as 0 when unset.
             */
            public int getPurchaseYear() {
                return purchase;
            }

            public int getPurchaseAccountNum() {
                return purchaseAccountNum;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public int getSurplusAccountNum() {
                return surplusAccountNum;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }


            public void setAccount(String account) {
                this.account = account;
            }

            public void setAccountCode(String accountCode) {
                this.accountCode = accountCode;
            }

            public void setCreateDept(Object createDept) {
                this.createDept = createDept;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(String id) {
                this.id = id;
            }


            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsExpire(int isExpire) {
                this.isExpire = isExpire;
            }

            public void setIsFailure(int isFailure) {
                this.isFailure = isFailure;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setParentOrderNo(String parentOrderNo) {
                this.parentOrderNo = parentOrderNo;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setPurchaseAccountNum(int purchaseAccountNum) {
                this.purchaseAccountNum = purchaseAccountNum;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSurplusAccountNum(int surplusAccountNum) {
                this.surplusAccountNum = surplusAccountNum;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }
        }
    }
}
