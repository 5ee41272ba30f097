/*
 * Holds a three-level result: an outer envelope with code, msg and success wraps a DataBean, which
 * carries page counters and a list of RecordsBean rows. Each row describes one person with
 * account, contact, product, join-mode and audit fields. Every class only stores values through
 * plain getters and setters. None of them validates, copies or derives anything, so callers must
 * handle whatever was set, including nulls. All nested classes are static, so a RecordsBean or
 * DataBean can be created on its own without an enclosing instance.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * Primitive fields here default to 0 and false when never set. A missing code therefore reads as 0
 * and a missing success flag as false, and neither can be told apart from a value that was set
 * explicitly.
 */
public class GetdiestfBean {

    private int code;
    /**
     * data stays null until setData is called, so callers must null-check it before reaching
     * getRecords or the page counters.
     */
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
     * current, pages, size and total are stored independently and nothing keeps them consistent.
     * For example, setting total to 25 and size to 10 leaves pages at whatever was set, or 0,
     * rather than computing 3.
     */
    public static class DataBean {

        /**
         * countId and maxLimit are typed Object, so their getters return whatever was stored with
         * no conversion. Callers must check the runtime type before casting.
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
         * orders uses a wildcard element type, so its elements can be read only as Object, and
         * nothing but null can be added through this reference.
         */
        private List<?> orders;
        /**
         * getRecords returns this same field reference. It is null until setRecords is called, may
         * be empty, and any change made to the returned list is a change to the list held here.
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

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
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

        /**
         * Describes one row of records. All times are kept as plain strings, so nothing here
         * parses them or checks their order. Comparing startTime with expireTime, for example,
         * requires the caller to parse both first.
         */
        public static class RecordsBean {

            private String account;
            private String accountCodeManagementId;
            private String avatar;
            /**
             * createDept, status and updateUser are typed Object, unlike createUser, which is a
             * String. Their getters hand back the raw stored value, so a caller expecting text or
             * a number must check its type before use.
             */
            private Object createDept;
            private String createTime;
            private String createUser;
            private String expireTime;
            private String id;
            /**
             * isDeleted and joinMode are int, so an unset value reads as 0 rather than null. A 0
             * cannot be told apart from an explicit 0.
             */
            private int isDeleted;
            private int joinMode;
            /**
             * joinModeStr is stored separately from joinMode, and setting one never updates the
             * other. The two can therefore disagree if only one is set.
             */
            private String joinModeStr;
            private String joinTime;
            private String name;
            private String phone;
            private String productId;
            private String productName;
            private String startTime;
            private Object status;
            private String updateTime;
            private Object updateUser;
            private String userId;

            public String getAccount() {
                return account;
            }

            public String getAccountCodeManagementId() {
                return accountCodeManagementId;
            }

            public String getAvatar() {
                return avatar;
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

            public String getExpireTime() {
                return expireTime;
            }

            public String getId() {
                return id;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public int getJoinMode() {
                return joinMode;
            }

            public String getJoinModeStr() {
                return joinModeStr;
            }

            public String getJoinTime() {
                return joinTime;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getStartTime() {
                return startTime;
            }

            public Object getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public String getUserId() {
                return userId;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setAccountCodeManagementId(String accountCodeManagementId) {
                this.accountCodeManagementId = accountCodeManagementId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setJoinMode(int joinMode) {
                this.joinMode = joinMode;
            }

            public void setJoinModeStr(String joinModeStr) {
                this.joinModeStr = joinModeStr;
            }

            public void setJoinTime(String joinTime) {
                this.joinTime = joinTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
